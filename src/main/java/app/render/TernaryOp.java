/*
 * Formula operation of three string operands copied from args[1] to args[3], so args needs at
 * least four entries; args[0] is not read.
 */
package app.render;

/**
 * A guide formula of three operands; args[1] to args[3] hold them.
 */
public final class TernaryOp extends FormulaOp {
    public String arg1;
    public String arg2;
    public String arg3;

    public TernaryOp(String[] args, FormulaFunction function) {
        super(function);
        this.arg1 = args[1];
        this.arg2 = args[2];
        this.arg3 = args[3];
    }
}
