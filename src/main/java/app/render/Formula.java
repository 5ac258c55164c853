/*
 * A mutable guide formula: an operation code, three operand values and one flag per operand
 * telling whether that value is a reference.
 */
package app.render;

/**
 * A shape guide formula: an operation (VmlNames.operations names them) on up to three
 * operands; an operand flagged as a reference names a shape value rather than a number.
 */
public final class Formula {
    public int operation;
    public int first;
    public int second;
    public int third;
    public boolean firstReference;
    public boolean secondReference;
    public boolean thirdReference;

    public boolean isFirstReference() {
        return this.firstReference;
    }

    public boolean isSecondReference() {
        return this.secondReference;
    }

    public boolean isThirdReference() {
        return this.thirdReference;
    }
}
