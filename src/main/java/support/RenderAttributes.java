/*
 * A mutable holder whose pen starts null until set.
 */
package support;

/**
 * What a shape is drawn with.
 */
public final class RenderAttributes {
    public Pen pen;
}
