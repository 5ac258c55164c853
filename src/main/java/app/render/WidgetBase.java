package app.render;

import java.util.ArrayList;
import pdf.Shape;

/**
 * A box laid out in the flow: its place and size, the layout node that owns it, the boxes it
 * holds and the shape it is drawn as.
 */
public abstract class WidgetBase extends Widget {
    public int x;
    public int y;
    public int width;
    public int height;
    public int offset;
    public int layoutWidth;
    public int cachedWidth = Integer.MIN_VALUE;
    public int measureState;
    public boolean visibleFlag = true;
    public Node startBox;
    public Node endBox;
    public Shape cachedRenderable;
    public Shape cachedShape;
    public ElementRef runState;

    @Override
    public Node getContainer() {
        return (Node) this.container;
    }

    @Override
    public int getY() {
        return this.y;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Whether the box holds no content.
     */
    @Override
    public boolean isEmpty() {
        return this.measure == null && this.widget == null && this.firstChild == null;
    }

    public boolean isRightToLeft() {
        return false;
    }

    public int getWrapWidth() {
        return this.width;
    }

    @Override
    public int getExtent() {
        return this.height;
    }

    @Override
    public int getLeftOffset() {
        return this.x;
    }

    /**
     * The offset of the box from its owner's start.
     */
    public int getOwnerOffset() {
        return this.x;
    }

    /**
     * Whether the box is placed in a store.
     */
    public final boolean isInLayout() {
        return this.store != null;
    }

    public final boolean hasChain() {
        return this instanceof ChainWidget && ((ChainWidget) this).chainHead != null;
    }

    public final void markDirty() {
        invalidate(0);
    }

    /**
     * Takes the box out of its layout node and its store.
     */
    public void removeFromParent() {
        if (this.owner instanceof LayoutNode) {
            ((LayoutNode) this.owner).unlinkChild(this);
        }
        if (this.store != null) {
            this.store.detach(this, true);
        }
    }

    /**
     * The list, or a new one, with the boxes held here from from on added.
     */
    public final ArrayList getTargets(ArrayList list, Widget from) {
        ArrayList targets = list != null ? list : new ArrayList();
        targets.addAll(collectChildren(from, null));
        return targets;
    }

    /**
     * The last visible box at or before from; from the segment's last box when from is null.
     */
    public final Widget findLeadingDimension(Widget from) {
        Widget box = from != null ? from : this.widget;
        while (box != null && !box.isVisible()) {
            box = box.prev;
        }
        return box;
    }

    /**
     * The boxes held here, first to last.
     */
    public final ArrayList childrenOf(Widget from, Widget to) {
        return collectChildren(from, to);
    }

    public Shape buildRenderable() {
        return this.cachedRenderable;
    }

    public Shape createLayout() {
        return this.cachedShape;
    }
}
