/*
 * Keeps only args[1], so args needs at least two entries or construction throws.
 */
package app.render;

/**
 * A guide formula of one operand; args[1] holds it.
 */
public final class UnaryOp extends FormulaOp {
    public String arg1;

    public UnaryOp(String[] args, FormulaFunction function) {
        super(function);
        this.arg1 = args[1];
    }
}
