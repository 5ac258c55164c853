/*
 * Holds the table state while a story is written as RTF and writes the definition of a row:
 * \trowd, the row's index and band, the row properties through a.f, then for each cell its
 * properties through a.g_3 and its right edge as \cellx. The \cellx values add up from a start
 * read from the row, so each one is an absolute position and not a width.
 */
package app.render;

/**
 * The table state of a story being written: f the stack of open tables (f.b the depth), the
 * row definition of the current top-level row (h) held in d through the stream e, g the rows
 * written in the current table, i the row count when the row started, j set while the row
 * definition still has to be written before the row's first paragraph.
 */
public final class rp {
    public final gp a;
    public final pdf.Gl d = new pdf.Gl(0);
    public final vp e = new vp(d);
    public final h.p4_2 f = new h.p4_2();
    public int g;
    public B2_2 h;
    public int i;
    public boolean j;

    public rp(gp state) {
        this.a = state;
    }

    /** Writes the row definition: \trowd, the row properties, then each cell's properties and right edge. */
    public final void a(B2_2 row) {
        Nq writer = a.b;
        writer.i("\\trowd");
        // Both \irow and \irowband take g, the number of rows already written in this table, so
        // the first row gets 0.
        writer.C(g, "\\irow");
        writer.C(g, "\\irowband");
        a.f.e(row.i, false);
        int right = (Integer) row.i.B(4610);
        // Only r_2 children count as cells; any other child node is passed over and adds no edge.
        for (g2_2 node = row.firstChild; node != null; node = node.b) {
            if (node instanceof r_2) {
                NI cell = ((r_2) node).props;
                a.g_3.f(cell, false);
                Object width = cell.e(4700);
                // An unset cell width counts as 1440. For example, with a start of 0 and widths
                // 2000 and unset, this writes \cellx2000 and then \cellx3440.
                right += width != null ? (Integer) width : 1440;
                writer.C(right, "\\cellx");
            }
        }
    }
}
