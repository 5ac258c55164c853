/*
 * Records a child's computed start, lengths and scale along a linear layout. LinearLayoutState
 * leaves excluded items out of the cross size.
 */
package app.render;

/**
 * A child's place along a linear layout, before and after scaling.
 */
public final class LinearItem {
    public LayoutChild child;
    public float start;
    public float length;
    public float clampedLength;
    public float crossLength;
    public float scale;
    /** Set for a child with a negative size, which keeps its old position. */
    public boolean excluded;
}
