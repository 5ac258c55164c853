/*
 * Note node whose kind code c0 is 20; its visit walks its children before reporting the node
 * itself to the visitor.
 */
package app.render;

/**
 * A footnote or endnote: j the kind (0 footnote, 1 endnote), k whether the mark is numbered
 * automatically, l the custom mark, d the run properties of the reference mark.
 */
public final class C1_2 extends g2_2 {
    public int j;
    public boolean k = true;
    public String l = "";
    public bp d = new bp();

    @Override
    public int c0() {
        return 20;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // The result of visitor.k0 is passed to visitChildren; when that returns false, j0 is
        // never called.
        if (!visitChildren(visitor.k0(this), visitor)) {
            return false;
        }
        // A result of 2 from j0 ends the whole visit with false; any other value lets it go on.
        return visitor.j0(this) != 2;
    }
}
