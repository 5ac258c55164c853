/*
 * c0 gives 11; X0 hands the node to the visitor's f0 and goes on unless f0 returns 2.
 */
package app.render;

/**
 * The start of an editable range: id and editor (a user or group name).
 */
public final class d0 extends g2_2 {
    public int id;
    public String editor;

    @Override
    public int c0() {
        return 11;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.f0(this) != 2;
    }
}
