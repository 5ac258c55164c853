/*
 * Comment range start node with type code 33; a visit is a single visitor callback.
 */
package app.render;

/**
 * The start of the text range a comment is about: d the comment id.
 */
public final class J_2 extends g2_2 {
    public int d;

    @Override
    public int c0() {
        return 33;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Returns false only when visitor.a0 answers 2.
        return visitor.a0(this) != 2;
    }
}
