/*
 * Ties a glyph id to the box it covers; transforming it moves only that box.
 */
package pdf;

/**
 * The outline of one glyph, known by the box it covers.
 */
public final class GlyphPath {
    public GlyphGroup parent;
    public final int glyphId;
    public Bounds bounds;

    public GlyphPath(int glyphId, Bounds bounds) {
        this.glyphId = glyphId;
        this.bounds = bounds;
    }

    public final void transform(Affine transform) {
        this.bounds = transform.apply(this.bounds);
    }
}
