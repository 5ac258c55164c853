package app.render;

/**
 * The grid properties of a table row: its height as Word stores it (see Font.fromValue).
 */
public final class Grid {
    public int sizeCode;
}
