/*
 * Marks an attribute set as a border box's properties with the type number 4.
 */
package app.render;

/**
 * The properties of a border box: which of its sides and strikes are hidden or shown.
 */
public class MathToggleProperty extends AttributeSet {
    @Override
    public int getType() {
        return 4;
    }
}
