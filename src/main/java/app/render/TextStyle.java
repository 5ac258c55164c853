package app.render;

/**
 * Style of a piece of text: a style code and the operands it was worked out from.
 */
public final class TextStyle {
    public int code;
    /**
     * The type the right operand is resolved as.
     */
    public int valueType;
    public Object leftValue;
    public Object rightValue;
    public Object result;

    public final void setLeftValue(Object value) {
        this.leftValue = value;
    }

    public final void setResult(Object value) {
        this.result = value;
    }
}
