/*
 * Gives every document node kind an empty visit method, so a visitor overrides only the nodes it
 * cares about; a node such as A0_2 calls the one for its kind from X0. Start visits and most end
 * visits return an int that the node acts on, while the void ones cannot stop the walk. A depth
 * counter shared by all visits of one visitor lets output suppression nest.
 */
package F;

import app.render.*;

/**
 * Base of the document visitors. Each node kind has a start and, for composite nodes, an end
 * visit; an int result of 0 goes on, 1 skips the node's children and 2 stops the walk. Output
 * can be suppressed for a stretch (N starts, P ends, M tells whether it is on).
 */
public abstract class a_2 {
    public final int options;
    /**
     * Counts open N calls; output stays suppressed until as many P calls have followed. For
     * example, N, N, P leaves it at 1, so M is still true.
     */
    private int suppressDepth;

    public a_2(int options) {
        this.options = options;
    }

    public final boolean M() {
        return suppressDepth > 0;
    }

    public final void N() {
        suppressDepth++;
    }

    public final void P() {
        // A P without a matching N is ignored, so the count never goes below zero.
        if (suppressDepth > 0) {
            suppressDepth--;
        }
    }

    public void d0(W_2 document) {
    }

    public void c0(W_2 document) {
    }

    public void A0(I2_2 section) {
    }

    public void z0(I2_2 section) {
    }

    public int S(f_2 story) {
        // Every int default is 0, so a visit that is not overridden lets the walk go on into the
        // node.
        return 0;
    }

    public void R(f_2 story) {
    }

    public int r0(K1_2 headerFooter) {
        return 0;
    }

    public void q0(K1_2 headerFooter) {
    }

    public int M0(c3_2 table) {
        return 0;
    }

    public void L0(c3_2 table) {
    }

    public void x0(B2_2 row) {
    }

    public void w0(B2_2 row) {
    }

    public int X(r_2 cell) {
        return 0;
    }

    public void W(r_2 cell) {
    }

    public int v0(q2_2 paragraph) {
        return 0;
    }

    public void u0(q2_2 paragraph) {
    }

    public int y0(E2_2 run) {
        return 0;
    }

    public int F0(P2_2 specialChar) {
        return 0;
    }

    /**
     * Named in full because this package has its own a_2.
     */
    public int Q(app.render.a_2 positionalTab) {
        return 0;
    }

    public int i0(h1_2 fieldStart) {
        return 0;
    }

    public int h0(f1_2 fieldSeparator) {
        return 0;
    }

    public int g0(A0_2 fieldEnd) {
        return 0;
    }

    public int l0(D1_2 formField) {
        return 0;
    }

    public void J0(R2_2 node) {
    }

    public void K0(X2_2 subdocument) {
    }

    public int U(j bookmarkStart) {
        return 0;
    }

    public int T(i_2 bookmarkEnd) {
        return 0;
    }

    public int a0(J_2 commentRangeStart) {
        return 0;
    }

    public int Z(I_2 commentRangeEnd) {
        return 0;
    }

    public int f0(d0 rangeStart) {
        return 0;
    }

    public int e0(c0_2 rangeEnd) {
        return 0;
    }

    public int b0(H_2 comment) {
        return 0;
    }

    public int Y(H_2 comment) {
        return 0;
    }

    public int k0(C1_2 footnote) {
        return 0;
    }

    public int j0(C1_2 footnote) {
        return 0;
    }

    public int C0(K2_2 shape) {
        return 0;
    }

    public void B0(K2_2 shape) {
    }

    public int p0(J1_2 groupShape) {
        return 0;
    }

    public int o0(J1_2 groupShape) {
        return 0;
    }

    public void E0(O2_2 smartTag) {
    }

    public void D0(O2_2 smartTag) {
    }

    public int t0(n2_2 math) {
        return 0;
    }

    public void s0(n2_2 math) {
    }

    public int N0(Sw tagStart) {
        return 0;
    }

    public int P0(Sw tagEnd) {
        return 0;
    }

    public int O0(Tw tag) {
        return 0;
    }

    public int Q0(Tw tag) {
        return 0;
    }
}
