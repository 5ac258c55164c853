/*
 * A field end node that locates its field's start and separator to build the field, and reports
 * itself as type 24.
 */
package app.render;

/**
 * A field end; k marks a field whose result is kept as it is.
 */
public final class A0_2 extends p0_2 {
    public boolean k;

    /** True when the field has a separator, that is a result. */
    public final boolean Y0() {
        return findSeparator() != null;
    }

    /** The field this node ends. */
    public final e0_2 c1() {
        return RG.D(findStart(), findSeparator(), this);
    }

    @Override
    public int c0() {
        return 24;
    }

    @Override
    public boolean X0(F.a_2 visitor) {
        // The walk continues only when the visitor's g0 does not answer 2.
        return visitor.g0(this) != 2;
    }
}
