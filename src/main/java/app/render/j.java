/*
 * Marks where a named bookmark starts, optionally limited to a column range of a table, and
 * reports itself to the visitor's U method.
 */
package app.render;

/**
 * A bookmark start: d the name; a table-column bookmark also has its first and last column.
 */
public final class j extends g2_2 {
    public String d;
    /**
     * The value -1 marks an ordinary bookmark, and Y0 tests only this field.
     */
    public int firstColumn = -1;
    public int lastColumn = -1;

    public j(String name) {
        this.d = name;
    }

    /** True for a bookmark over table columns. */
    public final boolean Y0() {
        return firstColumn >= 0;
    }

    public final int W0() {
        return firstColumn;
    }

    /**
     * This X0 shares its name with the visiting X0 and is told apart only by having no argument.
     */
    public final int X0() {
        return lastColumn;
    }

    @Override
    public int c0() {
        return 9;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // A visitor result of 2 ends the whole walk.
        return visitor.U(this) != 2;
    }
}
