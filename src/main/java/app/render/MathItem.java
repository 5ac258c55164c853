/*
 * Pairs a math object to lay out with its own MathCharFormat, which has no defaults.
 */
package app.render;

/**
 * A math object to lay out, with its properties.
 */
public final class MathItem {
    public CharFormat properties = new MathCharFormat();
}
