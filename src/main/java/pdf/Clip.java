/*
 * A rectangular clip: a ClipShape whose bounds pass through unchanged; of builds one the same way.
 */
package pdf;

/**
 * The area drawing is cut to.
 */
public final class Clip extends ClipShape {
    public Clip(Bounds bounds) {
        super(bounds);
    }

    public static Clip of(Bounds bounds) {
        return new Clip(bounds);
    }
}
