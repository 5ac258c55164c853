/*
 * Records which argument of a math object a node is, and inherits its size level from
 * MathLevelProperty.
 */
package app.render;

/**
 * An argument of a math object; index is the position of its word in MathArgs.TABLE (3 the base,
 * 0 a numerator, ...).
 */
public final class MathArgumentElement extends MathLevelProperty {
    public final int index;

    public MathArgumentElement(int index) {
        this.index = index;
    }
}
