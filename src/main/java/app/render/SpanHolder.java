package app.render;

/**
 * What a box of a span of the text, such as a comment's range, is placed in.
 */
public interface SpanHolder {
    /**
     * The mark the span starts at.
     */
    Dimension getSpan();
}
