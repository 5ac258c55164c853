/*
 * Comment node of type 19 that visits its children first and then itself.
 */
package app.render;

/**
 * A comment: m its id, n the id of the comment it replies to (-1 for none), o the author's
 * initials, p the author, q the date.
 */
public final class H_2 extends g2_2 {
    public int m;
    public int n = -1;
    public String o;
    public String p;
    public h.wm q = h.wm.d;

    @Override
    public int c0() {
        return 19;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // The children are visited with the result of b0, and a false result stops the walk at
        // once. After that, visitor.Y returning 2 also stops it.
        if (!visitChildren(visitor.b0(this), visitor)) {
            return false;
        }
        return visitor.Y(this) != 2;
    }
}
