/*
 * Holds one Marker in a static field; the private constructor prevents instances.
 */
package pdf;

import common.Marker;

/**
 * Holds the marker that XML writers read when they start.
 */
public final class Registry {
    public static final Marker marker = new Marker();

    private Registry() {
    }
}
