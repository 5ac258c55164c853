/*
 * Header or footer node with type code 4. Its kind is stored in g_3, and it counts as empty when
 * it has no first child.
 */
package app.render;

/**
 * A header or footer; g_3 its kind (0 header, 1 first-page header, 2 even-page header,
 * 3 footer, 4 first-page footer, 5 even-page footer).
 */
public final class K1_2 extends g2_2 {
    public int g_3;

    /** True when it has no content. */
    public final boolean C1() {
        return firstChild == null;
    }

    @Override
    public int c0() {
        return 4;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.r0(this), visitor)) {
            return false;
        }
        // The end callback's result is ignored, so a visit whose children all pass always returns
        // true.
        visitor.q0(this);
        return true;
    }
}
