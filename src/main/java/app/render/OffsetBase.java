/*
 * Stores a parent and an integer origin that an offset is measured from; all three are fixed once
 * built.
 */
package app.render;

/**
 * An offset from an origin within a parent.
 */
public abstract class OffsetBase {
    public final OffsetParent parent;
    public final int originX;
    public final int originY;

    public OffsetBase(OffsetParent parent, int originX, int originY) {
        this.parent = parent;
        this.originX = originX;
        this.originY = originY;
    }
}
