/*
 * Marks an attribute set as a sub-superscript's properties with the type number 28.
 */
package app.render;

/**
 * The properties of a sub-superscript: whether its scripts are aligned.
 */
public class MathAlignProperty extends AttributeSet {
    @Override
    public int getType() {
        return 28;
    }
}
