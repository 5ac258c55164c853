package app.render;

/**
 * A shape: a drawing, picture or text box. An inline shape (b1) is written in a run of its own.
 */
public final class K2_2 extends L2_2 {
    public boolean inline;
    public byte[] imageBytes;

    public final boolean b1() {
        return inline;
    }

    @Override
    public int c0() {
        return 18;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        if (!visitChildren(visitor.C0(this), visitor)) {
            return false;
        }
        visitor.B0(this);
        return true;
    }
}
