/*
 * Reports the fixed type code 27 for this attribute set.
 */
package app.render;

/**
 * A base with a subscript.
 */
public final class SubscriptElement extends AttributeSet {
    @Override
    public final int getType() {
        return 27;
    }
}
