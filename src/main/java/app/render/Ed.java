/*
 * Immutable pair of a packed centre point and a rotation, kept in fields a and b.
 */
package app.render;

/**
 * Where text set along a line goes: centred on a (a packed point, in millimetres) and turned by b.
 */
public final class Ed {
    public final long a;
    public final Tc b;

    public Ed(long centre, Tc rotation) {
        this.a = centre;
        this.b = rotation;
    }
}
