package app.render;

/**
 * Holds a token kind, its start offset and its text.
 */
public final class Token {
    public final int kind;
    public int start;
    public String text;

    public Token(int i) {
        this.kind = i;
    }
}
