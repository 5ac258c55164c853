/*
 * A math attribute set that reports element type 13 for a function.
 */
package app.render;

/**
 * A function applied to its argument.
 */
public final class FunctionElement extends AttributeSet {
    @Override
    public final int getType() {
        return 13;
    }
}
