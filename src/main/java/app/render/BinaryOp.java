/*
 * Takes its two operands from args[1] and args[2]; args[0] is not read here, and args needs at
 * least three entries.
 */
package app.render;

/**
 * A guide formula of two operands; args[1] and args[2] hold them.
 */
public final class BinaryOp extends FormulaOp {
    public String arg1;
    public String arg2;

    public BinaryOp(String[] args, FormulaFunction function) {
        super(function);
        this.arg1 = args[1];
        this.arg2 = args[2];
    }
}
