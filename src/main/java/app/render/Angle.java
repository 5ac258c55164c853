package app.render;

/**
 * An angle.
 */
public final class Angle {
    public final Angle base;
    public final int kind;

    /**
     * An angle of the given kind derived from base.
     */
    public Angle(Angle base, int kind) {
        this.base = base;
        this.kind = kind;
    }
}
