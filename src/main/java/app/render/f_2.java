/*
 * A story node: c0 gives 3, and X0 visits the children through the visitor's S, then calls R
 * unless the children visit stopped.
 */
package app.render;

/**
 * A story, such as a section's body: a composite node holding block-level content.
 */
public final class f_2 extends g2_2 {
    /** True when the story has no content. */
    public final boolean E0() {
        return firstChild == null;
    }

    @Override
    public int c0() {
        return 3;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.S(this), visitor)) {
            return false;
        }
        visitor.R(this);
        return true;
    }
}
