/*
 * c0 gives 31; X0 hands the link to the visitor's K0 and always returns true.
 */
package app.render;

/**
 * A link to a subdocument: d its file path.
 */
public final class X2_2 extends g2_2 {
    public String d;

    @Override
    public int c0() {
        return 31;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        visitor.K0(this);
        return true;
    }
}
