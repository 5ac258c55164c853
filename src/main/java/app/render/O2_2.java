/*
 * Smart tag node of kind 27, walked by a visitor with one call before its children and one after.
 */
package app.render;

/**
 * A smart tag (custom XML element around inline content): h the namespace URI, g_3 the
 * element name, i its attributes.
 */
public final class O2_2 extends g2_2 {
    public String h;
    public String g_3;
    public k_2 i = new k_2();

    @Override
    public int c0() {
        return 27;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        visitor.E0(this);
        // A false from the children ends the walk, so D0 is skipped and false is passed up.
        if (!visitChildren(0, visitor)) {
            return false;
        }
        visitor.D0(this);
        return true;
    }
}
