/*
 * The base of span styles with a nesting level; the copy constructor takes the level from source,
 * and duplicate leaves copying to each subclass.
 */
package app.render;

/**
 * Style of a span at a nesting level.
 */
public abstract class SpanStyle {
    public int level;

    public SpanStyle() {
    }

    public SpanStyle(SpanStyle source) {
        this.level = source.level;
    }

    public abstract SpanStyle duplicate();
}
