/*
 * A node type whose property reads, writes and removals all pass the key straight to d. It reports
 * node type 21 and, when visited, returns false only when the visitor answers 2.
 */
package app.render;

/**
 * A run of text with the same formatting.
 */
public final class E2_2 extends P2_2 implements fB {
    public E2_2(W_2 document) {
        this.owner = document;
    }

    @Override
    public Object b(int key) {
        return d.e(key);
    }

    @Override
    public Object N(int key) {
        return d.B(key);
    }

    @Override
    public void l(int key, Object value) {
        d.v(key, value);
    }

    @Override
    public void T(int key) {
        d.i(key);
    }

    /** True when no node comes before the run. */
    public final boolean S0() {
        return c_3 == null;
    }

    @Override
    public int c0() {
        return 21;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // The visitor's result 2 gives false; every other result gives true.
        return visitor.y0(this) != 2;
    }
}
