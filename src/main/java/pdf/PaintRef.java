/*
 * Holds a paint given as a PathSegmentArray together with its layer index.
 */
package pdf;

public final class PaintRef {
    public PathSegmentArray paint;
    public int layerIndex;
}
