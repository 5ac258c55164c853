/*
 * segment is a mutable link that is null until set.
 */
package app.render;

/**
 * A shape that floats beside the text of a segment.
 */
public class FloatingShape {
    public ChainWidget segment;
}
