/*
 * Formula function for an operator, known only by its id.
 */
package app.render;

/**
 * An arithmetic or trigonometric operator of a guide formula.
 */
public final class OperatorFunction extends FormulaFunction {
    public OperatorFunction(int id) {
        super(id);
    }
}
