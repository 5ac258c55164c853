/*
 * An attribute set whose type number is always 17.
 */
package app.render;

/**
 * An argument with a limit below it.
 */
public final class LowerLimitElement extends AttributeSet {
    @Override
    public final int getType() {
        return 17;
    }
}
