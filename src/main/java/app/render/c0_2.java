/*
 * c0 gives 12; X0 hands the node to the visitor's e0 and goes on unless e0 returns 2.
 */
package app.render;

/**
 * The end of an editable range: its id and the editor of its start.
 */
public final class c0_2 extends g2_2 {
    public int id;
    public String editor;

    @Override
    public int c0() {
        return 12;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.e0(this) != 2;
    }
}
