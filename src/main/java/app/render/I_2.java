/*
 * Comment range end node holding the comment id in d.
 */
package app.render;

/**
 * The end of the text range a comment is about: d the comment id.
 */
public final class I_2 extends g2_2 {
    public int d;

    @Override
    public int c0() {
        return 34;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Visiting goes on unless the visitor returns 2.
        return visitor.Z(this) != 2;
    }
}
