package pdf;

/**
 * The area drawing is cut to.
 */
public final class Clip {
    public final Bounds bounds;

    public Clip(Bounds bounds) {
        this.bounds = bounds;
    }

    public static Clip of(Bounds bounds) {
        return new Clip(bounds);
    }
}
