/*
 * A token whose int type is fixed at construction and returned by getTokenType.
 */
package app.render;

/**
 * A token of a block tree, known by its type.
 */
public class SimpleToken {
    public final int type;

    public SimpleToken(int type) {
        this.type = type;
    }

    public final int getTokenType() {
        return this.type;
    }
}
