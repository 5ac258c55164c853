/*
 * Immutable record of a text run, its packed start point and the transform that places it on the
 * page.
 */
package pdf;

/**
 * A run of text placed on a page: its text, where it starts (a packed point) and the transform
 * that maps it onto the page.
 */
public final class GlyphRun {
    public final String text;
    public final long offset;
    public final TransformBase transform;

    public GlyphRun(String text, long offset, TransformBase transform) {
        this.text = text;
        this.offset = offset;
        this.transform = transform;
    }
}
