/*
 * Holds one list override; note that d() returns the list field, not the id d.
 */
package app.render;

/**
 * A list override (\listoverride): d the id of the list, f its level overrides (hz) in f.b.
 */
public final class X1_2 {
    public int d;
    public final F1_2 f = new F1_2(false);
    public nz list;

    public final nz d() {
        return list;
    }
}
