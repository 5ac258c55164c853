/*
 * Holds a table style override. a keeps the type given to the constructor, and each of the five
 * property slots has a getter and a presence test that checks for null.
 */
package app.render;

/**
 * A conditional override of a table style: a the part of the table it is for (see Mq.f), and
 * the paragraph, run, cell, cell shading and table properties it sets (null when it sets none).
 */
public final class M_2 {
    public int a;
    public xs paragraph;
    public bp run;
    public NI cell;
    public NI shading;
    public NI table;

    public M_2(int type) {
        this.a = type;
    }

    /**
     * s, j, f, c and a test paragraph, run, cell, shading and table; v, r, i, e and B return them.
     */
    public final boolean s() {
        return paragraph != null;
    }

    public final xs v() {
        return paragraph;
    }

    public final boolean j() {
        return run != null;
    }

    public final bp r() {
        return run;
    }

    public final boolean f() {
        return cell != null;
    }

    public final NI i() {
        return cell;
    }

    public final boolean c() {
        return shading != null;
    }

    public final NI e() {
        return shading;
    }

    public final boolean a() {
        return table != null;
    }

    public final NI B() {
        return table;
    }
}
