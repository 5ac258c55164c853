/*
 * c0 gives 23; X0 hands the separator to the visitor's h0 and goes on unless h0 returns 2.
 */
package app.render;

/**
 * A field separator; k is the embedded object of a LINK field, or null.
 */
public final class f1_2 extends p0_2 {
    public Ts k;

    @Override
    public int c0() {
        return 23;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.h0(this) != 2;
    }
}
