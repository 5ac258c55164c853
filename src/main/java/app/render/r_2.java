/*
 * A table cell node whose paragraphs are its children and whose properties sit in one bag. It
 * visits like the other composite nodes: the start call X, then the children, then the end call W.
 */
package app.render;

/**
 * A table cell: its properties (4700 the width in twips, 4710 the vertical merge) and its
 * paragraphs as children.
 */
public final class r_2 extends g2_2 {
    public NI props = new NI();

    /** True for the last cell of its row. */
    public final boolean C1() {
        // Relies on the cells of a row being siblings.
        return b == null;
    }

    @Override
    public int c0() {
        return 7;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.X(this), visitor)) {
            return false;
        }
        visitor.W(this);
        return true;
    }
}
