/*
 * Reports 29 from c0 and walks its children through the visitor.
 */
package app.render;

/**
 * An inline content control; its runs are children. tag is its tag text.
 */
public final class Tw extends g2_2 {
    public String tag;

    @Override
    public int c0() {
        return 29;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // Returns false if the child walk does; otherwise false only when Q0 returns 2.
        if (!visitChildren(visitor.O0(this), visitor)) {
            return false;
        }
        return visitor.Q0(this) != 2;
    }
}
