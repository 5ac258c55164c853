/*
 * The table starts with a new style whose d the initializer sets to 11. X0 visits the rows through
 * the visitor's M0, then calls L0, and stops early when the children visit fails.
 */
package app.render;

/**
 * A table: its style (by default the plain table style, index 11) and its rows as children.
 */
public final class c3_2 extends g2_2 {
    public d3_2 style = new d3_2();

    {
        style.d = 11;
    }

    /** True when the table sits inside another table's cell. */
    public final boolean R1() {
        return Y(7) != null;
    }

    public final d3_2 C1() {
        return style;
    }

    @Override
    public int c0() {
        return 5;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.M0(this), visitor)) {
            return false;
        }
        visitor.L0(this);
        return true;
    }
}
