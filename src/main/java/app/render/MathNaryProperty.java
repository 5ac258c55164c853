/*
 * Marks an attribute set as a fraction's properties with the type number 10.
 */
package app.render;

/**
 * The properties of a fraction: its type (bar, skewed, linear or none).
 */
public class MathNaryProperty extends AttributeSet {
    @Override
    public int getType() {
        return 10;
    }
}
