/*
 * A bookmark end node carrying the bookmark's name; visiting reports it to T, and a result of 2
 * stops the walk.
 */
package app.render;

/**
 * A bookmark end: d the name.
 */
public final class i_2 extends g2_2 {
    public String d;

    public i_2(String name) {
        this.d = name;
    }

    @Override
    public int c0() {
        return 10;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        return visitor.T(this) != 2;
    }
}
