/*
 * Holds an integer stroke width, fixed when the entry is made.
 */
package pdf;

/**
 * A stroke of a given width.
 */
public final class StrokeEntry {
    public final int width;

    public StrokeEntry(int width) {
        this.width = width;
    }
}
