package app.render;

/**
 * The properties of a delimiter: its begin, separator and end characters, whether it grows and its
 * shape.
 */
public class MathGrowProperty extends AttributeSet {
    /**
     * The opening character; '(' , the default, is not stored.
     */
    public final void setTopChar(char c) {
        setIf(c != '(', c, 15180);
    }

    /**
     * The separator character; '|', the default, is not stored.
     */
    public final void setMiddleChar(char c) {
        setIf(c != '|', c, 15200);
    }

    /**
     * The closing character; ')', the default, is not stored.
     */
    public final void setBottomChar(char c) {
        setIf(c != ')', c, 15190);
    }

    @Override
    public int getType() {
        return 6;
    }
}
