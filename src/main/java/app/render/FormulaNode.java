/*
 * A shape formula whose operand reference markers are packed into flags.
 */
package app.render;

/**
 * One formula of a shape: an operation and three operands. Bits 0x20, 0x40 and 0x80 of flags
 * mark operands 1, 2 and 3 as references to a shape value or to another formula, not literals.
 */
public final class FormulaNode {
    public int op;
    public int arg1;
    public int arg2;
    public int arg3;
    public int flags;

    public boolean isArg1Ref() {
        // flags 0x60 marks operands 1 and 2 as references and leaves operand 3 literal; the other
        // bits are not read here.
        return (this.flags & 0x20) != 0;
    }

    public boolean isArg2Ref() {
        return (this.flags & 0x40) != 0;
    }

    public boolean isArg3Ref() {
        return (this.flags & 0x80) != 0;
    }
}
