package app.render;

/**
 * A paragraph of the layout tree (node kind 32): its pieces run from firstNode to endMark, the
 * paragraph mark.
 */
public class LineItem extends ScopeNode {
    public Dimension firstNode;
    public Dimension endMark;
    /** The hyperlink the paragraph sits in, if any. */
    public Anchor link;
    /** How many marks follow the paragraph mark before the next paragraph. */
    public int markCount;

    public final StyleRecord getStyle() {
        return this.style;
    }

    public final int getMarkCount() {
        return this.markCount;
    }

    /**
     * The page layout the paragraph is laid out in.
     */
    public final ContainerNode2 getPart() {
        return (ContainerNode2) getRoot();
    }
}
