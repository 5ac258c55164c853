/*
 * Immutable pairing of a path item with the matrix that RegionBuilder maps its coordinates
 * through.
 */
package core;

/**
 * A path item and the transform it is drawn through.
 */
public final class TransformedItem {
    public final PathItem source;
    public final Matrix matrix;

    public TransformedItem(PathItem source, Matrix matrix) {
        this.source = source;
        this.matrix = matrix;
    }
}
