/*
 * Immutable pairing of a paint style and a flat coordinate array; region building skips a trailing
 * unpaired value.
 */
package core;

/**
 * An item of a path to be turned into a region: its style and its coordinates, x and y by turns.
 */
public final class PathItem {
    public final ItemStyle style;
    public final float[] values;

    public PathItem(ItemStyle style, float[] values) {
        this.style = style;
        this.values = values;
    }
}
