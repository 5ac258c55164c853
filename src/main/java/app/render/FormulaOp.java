/*
 * Base for a written guide formula, pairing a fixed function with text that is filled in later.
 */
package app.render;

/**
 * A guide formula as it is written out: its text and the function it applies.
 */
public abstract class FormulaOp {
    public final FormulaFunction function;
    /** The formula's text, such as "+- {0} {1} {2}" until the operands are filled in. */
    public String text;

    protected FormulaOp(FormulaFunction function) {
        this.function = function;
    }
}
