/*
 * A field start node with no children, so visiting only reports it, and a visitor result of 2
 * stops the walk.
 */
package app.render;

/**
 * A field start; h marks a locked field, i a field that needs updating.
 */
public final class h1_2 extends p0_2 {
    public boolean h;
    public boolean i;

    @Override
    public int c0() {
        return 22;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.i0(this) != 2;
    }
}
