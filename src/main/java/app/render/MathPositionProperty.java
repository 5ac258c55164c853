/*
 * Marks an attribute set as a group character's properties with the type number 15.
 */
package app.render;

/**
 * The properties of a group character: the character, where it is and its vertical justification.
 */
public class MathPositionProperty extends AttributeSet {
    @Override
    public int getType() {
        return 15;
    }
}
