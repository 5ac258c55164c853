/*
 * Records one float property value given to one path segment at an index; all three fields are set
 * once, in the constructor.
 */
package app.render;

/**
 * A property value handed to one segment, at an index.
 */
public final class SegmentEntry {
    public final float value;
    public final PathSegment segment;
    public final int index;

    public SegmentEntry(float value, PathSegment segment, int index) {
        this.value = value;
        this.segment = segment;
        this.index = index;
    }
}
