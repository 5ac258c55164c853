/*
 * Base for guide formula functions, each identified by a fixed id number.
 */
package app.render;

/**
 * The function a guide formula applies to its operands, by its number in its family.
 */
public abstract class FormulaFunction {
    public final int id;

    protected FormulaFunction(int id) {
        this.id = id;
    }
}
