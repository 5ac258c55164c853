/*
 * Gives a run of math text the type number 30, and the method is final so no subclass changes it.
 */
package app.render;

/**
 * A run of math text.
 */
public final class MathRunElement extends AttributeSet {
    @Override
    public final int getType() {
        return 30;
    }
}
