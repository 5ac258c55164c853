/*
 * Wraps a formula function id for the math library; all its behaviour comes from FormulaFunction.
 */
package app.render;

/**
 * A function of the math library used by a guide formula.
 */
public final class MathFunction extends FormulaFunction {
    public MathFunction(int id) {
        super(id);
    }
}
