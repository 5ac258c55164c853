/*
 * Holds an immutable span, either as offset, length and kind or as a paragraph layout to start
 * from.
 */
package app.render;

/**
 * A stretch of a file (offset and length in bytes, with a kind), or the layout from a paragraph on.
 */
public final class Range {
    public final int offset;
    public final int length;
    public final int kind;
    public final ParagraphLayout start;

    public Range(int offset, int length, int kind) {
        this.offset = offset;
        this.length = length;
        this.kind = kind;
        this.start = null;
    }

    /**
     * Copies the paragraph's offset and sets length and kind to 0; start is null only when the
     * other constructor was used.
     */
    public Range(ParagraphLayout start) {
        this.offset = start.offset;
        this.length = 0;
        this.kind = 0;
        this.start = start;
    }
}
