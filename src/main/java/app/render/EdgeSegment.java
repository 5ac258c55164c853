/*
 * Mutable holder of a border piece's two ends and its owning node; each stays null until set.
 */
package app.render;

/**
 * A piece of border along a cell edge, with its two ends and the cell it belongs to.
 */
public final class EdgeSegment {
    public EdgeEnd start;
    public EdgeEnd end;
    public LayoutNode owner;

    /**
     * The start, or with outer set the end that lies outward.
     */
    public final EdgeEnd getStart(boolean outer) {
        return this.start;
    }

    public final EdgeEnd getEnd(boolean outer) {
        return this.end;
    }

    public final LayoutNode getOwner() {
        return this.owner;
    }
}
