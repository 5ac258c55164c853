/*
 * A SimpleToken of the given type with its own new ItemList for entries.
 */
package app.render;

/**
 * A token that carries a list of entries, such as the column entries of a table row.
 */
public final class ListToken extends SimpleToken {
    public final ItemList list = new ItemList();

    public ListToken(int type) {
        super(type);
    }
}
