/*
 * Passes kind 2 to Paint and sets Paint's mode; area starts as Bounds.EMPTY and opacity at 1,
 * which is fully opaque.
 */
package pdf;

/**
 * A brush of an image: its encoded bytes, the area of it that is used (empty for all of it), how
 * it is placed (mode 0 stretched over the shape, 4 by its transform), and its opacity.
 */
public class ImageSource extends Paint {
    public final byte[] data;
    public Bounds area = Bounds.EMPTY;
    public float opacity = 1;

    public ImageSource(byte[] data, int mode) {
        super(2);
        this.data = data;
        this.mode = mode;
    }

    /**
     * The placement as a transform step.
     */
    public final TransformBase transform() {
        // Wraps getTransform's result in a MatrixStep.
        return new MatrixStep(getTransform());
    }
}
