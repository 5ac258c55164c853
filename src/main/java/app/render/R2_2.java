/*
 * A node that reports type 32 from c0; X0 hands it to visitor.J0 and then returns true.
 */
package app.render;

/**
 * A field-data node, which has no RTF form of its own.
 */
public final class R2_2 extends g2_2 {
    @Override
    public int c0() {
        return 32;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        visitor.J0(this);
        return true;
    }
}
