/*
 * Marks an attribute set as a bar's properties with the type number 3.
 */
package app.render;

/**
 * The properties of a bar: where it is (\mpos).
 */
public class MathSpacingProperty extends AttributeSet {
    @Override
    public int getType() {
        return 3;
    }
}
