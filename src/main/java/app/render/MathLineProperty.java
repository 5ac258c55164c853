/*
 * Marks an attribute set as a box's properties with the type number 5.
 */
package app.render;

/**
 * The properties of a box: operator emulation, line breaks and alignment.
 */
public class MathLineProperty extends AttributeSet {
    @Override
    public int getType() {
        return 5;
    }
}
