/*
 * Marks an attribute set as a phantom's properties with the type number 22.
 */
package app.render;

/**
 * The properties of a phantom: whether it is shown and which of its dimensions are zero.
 */
public class MathBoolSetProperty extends AttributeSet {
    @Override
    public int getType() {
        return 22;
    }
}
