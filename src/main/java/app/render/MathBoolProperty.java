/*
 * Gives math paragraph properties the type number 1 that math objects are told apart by.
 */
package app.render;

/**
 * The properties of a math paragraph, such as its justification (\mjc).
 */
public class MathBoolProperty extends AttributeSet {
    @Override
    public int getType() {
        return 1;
    }
}
