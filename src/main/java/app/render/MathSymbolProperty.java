/*
 * Marks an attribute set as a radical's properties with the type number 23.
 */
package app.render;

/**
 * The properties of a radical: whether its degree is hidden.
 */
public class MathSymbolProperty extends AttributeSet {
    @Override
    public int getType() {
        return 23;
    }
}
