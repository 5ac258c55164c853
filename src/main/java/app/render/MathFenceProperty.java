/*
 * Marks an attribute set as an equation array's properties with the type number 9.
 */
package app.render;

/**
 * The properties of an equation array: base justification and row spacing.
 */
public class MathFenceProperty extends AttributeSet {
    @Override
    public int getType() {
        return 9;
    }
}
