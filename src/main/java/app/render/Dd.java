/*
 * Pairs a preset geometry with its placement; neither can change once the object is built.
 */
package app.render;

/**
 * A shape drawn from a preset geometry (a) at the placement b.
 */
public final class Dd {
    public final M7 a;
    public final e4_2 b;

    public Dd(M7 geometry, e4_2 placement) {
        this.a = geometry;
        this.b = placement;
    }
}
