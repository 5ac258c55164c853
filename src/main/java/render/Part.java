/*
 * Hands its first and last boxes to the LayoutNode overrides, and collects the chain between them
 * into a StreamHolder.
 */
package render;

import app.render.LayoutNode;
import app.render.StreamHolder;
import app.render.Widget;
import java.util.ArrayList;

/**
 * The layout node of a part of a story laid out in lines: the boxes laid out for it run from its
 * first box (its firstChild, unlike a node's first child node) to its last.
 */
public abstract class Part extends LayoutNode {
    public Widget firstChild;
    public Widget lastBox;

    @Override
    public Widget getFirstBox() {
        return this.firstChild;
    }

    @Override
    public Widget getLastBox() {
        return this.lastBox;
    }

    /**
     * Returns the same box as getLastBox.
     */
    public final Widget getLastChild() {
        return this.lastBox;
    }

    /**
     * A cursor over the part's boxes, first to last.
     */
    public final StreamHolder nodes() {
        // The boxes go into a new local list, so relinking boxes later does not change the list
        // this cursor was built from.
        ArrayList<Object> boxes = new ArrayList<>();
        // Follows next from firstChild and stops after lastBox. If lastBox is never reached, the
        // walk ends at the first null next, and a null firstChild gives an empty cursor.
        for (Widget box = this.firstChild; box != null; box = box == this.lastBox ? null : box.next) {
            boxes.add(box);
        }
        return new StreamHolder(boxes);
    }
}
