/*
 * A block content control node, type code 28, that visits its children between the visitor's N0
 * and P0 calls.
 */
package app.render;

/**
 * A block-level content control; its content is children. tag is its tag text.
 */
public final class Sw extends g2_2 {
    public String tag;

    @Override
    public int c0() {
        return 28;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.N0(this), visitor)) {
            return false;
        }
        // Visiting stops when visitChildren returns false, or when P0 returns 2.
        return visitor.P0(this) != 2;
    }
}
