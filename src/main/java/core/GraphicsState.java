/*
 * Keeps the drawing state that content writing updates as it emits operators, and copy makes the
 * separate snapshot that a stack of saved states holds, so later changes leave the saved copy as
 * it was.
 */
package core;

/**
 * The PDF graphics state being tracked: the alphas, soft mask, colour spaces and transform.
 */
public final class GraphicsState {
    /**
     * Both alphas start at 1, fully opaque, and both colour spaces start at grey.
     */
    public float fillAlpha = 1.0F;
    public float strokeAlpha = 1.0F;
    public Object softMask;
    public ColorSpace fillSpace = ColorSpace.GRAY;
    public ColorSpace strokeSpace = ColorSpace.GRAY;
    public Matrix transform = new Matrix();

    public GraphicsState copy() {
        GraphicsState copy = new GraphicsState();
        copy.fillAlpha = this.fillAlpha;
        copy.strokeAlpha = this.strokeAlpha;
        copy.softMask = this.softMask;
        copy.fillSpace = this.fillSpace;
        copy.strokeSpace = this.strokeSpace;
        // The transform is copied because Matrix is changed in place; the soft mask and colour
        // spaces are shared references.
        copy.transform = this.transform.copy();
        return copy;
    }
}
