/*
 * A section node that finds its body among its children and visits them.
 */
package app.render;

/**
 * A section: g_3 its properties; its body (f_2) and its headers and footers are children.
 */
public final class I2_2 extends g2_2 {
    public Eo g_3 = new Eo();

    /** The body, or an empty detached story when the section has none. */
    public final f_2 x1() {
        for (g2_2 node = firstChild; node != null; node = node.b) {
            if (node instanceof f_2) {
                return (f_2) node;
            }
        }
        // A new f_2 is made on each call and is not added to the section, so changes made to it
        // are lost.
        return new f_2();
    }

    /** The document of the section. */
    public final X_2 z1() {
        return a0();
    }

    @Override
    public int c0() {
        return 2;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        visitor.A0(this);
        // When a child visit stops, z0 is not called for this section.
        if (!visitChildren(0, visitor)) {
            return false;
        }
        visitor.z0(this);
        return true;
    }
}
