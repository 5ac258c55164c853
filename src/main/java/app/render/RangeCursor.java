/*
 * Adds no behaviour: it builds a TokenCursor over the given character source.
 */
package app.render;

/**
 * A cursor over the elements of an OpenDocument part being converted.
 */
public class RangeCursor extends reader.TokenCursor {
    public RangeCursor(java.io.Reader source) {
        super(source);
    }
}
