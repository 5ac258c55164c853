/*
 * Base container node that records start and end widgets and leaves layout, shape lookup and area
 * creation to subclasses. Its own logic is findNeighbourShapes, which uses the abstract findShape
 * to search the widget chain forward and then backward. Direct insertion is not supported.
 */
package app.render;

public abstract class ShapeNodeBase extends ContainerNode2 {
    public Widget startNode;
    public Widget endNode;

    public abstract void layoutNode(ChainWidget widget);

    public abstract FloatingShape findShape(ChainWidget widget, boolean recursive);

    public abstract render.Area createFor(ChainWidget widget, boolean attach);

    public ShapeNodeBase(OwnerDocument doc) {
        super(doc);
    }

    @Override
    public final Node unsupportedInsert(Widget e) {
        throw new IllegalStateException();
    }

    @Override
    public final void setEndNode(Widget e) {
        this.endNode = e;
    }

    @Override
    public final void setStartNode(Widget e) {
        this.startNode = e;
    }

    @Override
    public final Widget getEndNode() {
        return this.endNode;
    }

    @Override
    public final Widget getStartNode() {
        return this.startNode;
    }

    @Override
    public final RangeNode wrapInPlace(BookmarkNode bookmark) {
        // Wrapping is done by cloning the subtree for the bookmark.
        return cloneSubtree(bookmark);
    }

    /**
     * Returns a two-slot array: slot 0 holds the first shape found after current, and slot 1 holds
     * the nearest earlier one only when nothing was found ahead. At most one slot is non-null.
     */
    public final FloatingShape[] findNeighbourShapes(ChainWidget current) {
        FloatingShape[] shapes = new FloatingShape[2];
        ChainWidget candidate = (ChainWidget) current.next;
        FloatingShape previousShape = null;
        // When a chain ends, the search jumps to the tail anchor of the owning layout's last
        // child, or stops if there is none.
        if (candidate == null) {
            LayoutNode following = ((GridLayout) current.owner).lastChild;
            if (following != null) {
                candidate = ((GridLayout) following).tailAnchor;
            } else {
                candidate = null;
            }
        }
        FloatingShape nextShape = null;
        while (nextShape == null && candidate != null) {
            nextShape = findShape(candidate, false);
            ChainWidget nextWidget = (ChainWidget) candidate.next;
            if (nextWidget != null) {
                candidate = nextWidget;
                continue;
            }
            LayoutNode following = ((GridLayout) candidate.owner).lastChild;
            if (following != null) {
                candidate = ((GridLayout) following).tailAnchor;
            } else {
                candidate = null;
            }
        }
        shapes[0] = nextShape;
        if (nextShape == null) {
            ChainWidget segment = current;
            // getPreviousSegment runs before the first lookup, so current itself is never
            // searched.
            while (true) {
                segment = segment.getPreviousSegment();
                if (previousShape != null || segment == null) {
                    break;
                }
                previousShape = findShape(segment, false);
            }
            shapes[1] = previousShape;
        }
        return shapes;
    }
}
