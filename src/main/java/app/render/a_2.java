/*
 * c0 gives 30; X0 hands the tab to the visitor's Q and goes on unless Q returns 2.
 */
package app.render;

/**
 * A positional tab: h the leader (0 none, 1 dot, 2 hyphen, 3 underscore, 4 middle dot),
 * g_3 the alignment (0 left, 1 centre, 2 right), i what it is relative to (0 indent, 1 margin).
 */
public final class a_2 extends P2_2 {
    public int h;
    public int g_3;
    public int i;

    @Override
    public int c0() {
        return 30;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.Q(this) != 2;
    }
}
