/*
 * Holds shared clip constants and allows no instances.
 */
package core;

/**
 * Shared clips.
 */
public final class Clips {
    /** The clip that lets everything through. */
    public static final Clip NONE = new Clip(null);

    private Clips() {
    }
}
