/*
 * Token with a fixed kind, which getCode returns, plus a start offset, text, a linked style token
 * and a break mark that markBreak sets.
 */
package app.render;

public class Token {
    public final int kind;
    public int start;
    public String text;
    public Token style;
    public boolean breakMarked;

    public Token(int i) {
        this.kind = i;
    }

    public int getCode() {
        return this.kind;
    }

    public void markBreak() {
        this.breakMarked = true;
    }
}
