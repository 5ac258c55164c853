/*
 * Keeps a resolution as one long value.
 */
package app.render;

/**
 * A resolution, packed as two ints in one long.
 */
public final class ScaleInfo {
    public long resolution;

    /**
     * Returns the stored long as it is, with no packing done here.
     */
    public final long pack() {
        return this.resolution;
    }
}
