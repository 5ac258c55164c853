/*
 * Reports the fixed type code 29 for this attribute set.
 */
package app.render;

/**
 * A base with a superscript.
 */
public final class SuperscriptElement extends AttributeSet {
    @Override
    public final int getType() {
        return 29;
    }
}
