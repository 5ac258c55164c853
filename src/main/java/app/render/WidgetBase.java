package app.render;

import java.util.ArrayList;
import pdf.Shape;

/**
 * A box laid out in the flow: its place and size, the layout node that owns it, the boxes it
 * holds and the shape it is drawn as.
 */
public abstract class WidgetBase extends Node {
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
    /** The character format a style gives the box. */
    public CharFormat format;
    /** Layout bits of the box. */
    public int flags;

    public WidgetBase() {
        super(null);
    }

    public final int getFlags() {
        return this.flags;
    }

    /**
     * A box is no document node, so it has node type 0.
     */
    @Override
    public int getNodeType() {
        return 0;
    }

    @Override
    public boolean accept(visitors.NodeVisitor visitor) {
        return Node.toResult(visitor.visit(this));
    }

    public LayoutDocument getDocument() {
        return this.owner instanceof NodeBase ? ((NodeBase) this.owner).getDocument() : null;
    }

    @Override
    public boolean getFirstBox() {
        return this.prev == null;
    }

    @Override
    public boolean getLastBox() {
        return this.next == null;
    }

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

    /**
     * Makes the segments a box's content moves into when it is given no parent; none unless a
     * subclass makes some.
     */
    public Node createSegments() {
        return null;
    }

    /**
     * Moves the boxes held here from oldParent on into newParent.
     */
    public void reparent(Widget oldParent, Node newParent) {
        if (newParent == null) {
            newParent = createSegments();
        }
        if (newParent == null || newParent == this) {
            return;
        }
        for (Object box : getTargets(null, oldParent)) {
            ((Widget) box).attachTo(newParent);
        }
    }

    /**
     * The space kept free before the content, or after it when end is set; the inner side when
     * content is set.
     */
    public int leftOffset(boolean content) {
        return 0;
    }

    public int rightOffset(boolean content) {
        return 0;
    }

    public int leftInsetValue() {
        return leftOffset(true);
    }

    public int rightInsetValue() {
        return rightOffset(true);
    }

    /**
     * Whether the box takes the width of its content.
     */
    public boolean isAutoWidth() {
        return false;
    }

    public int computeMinWidth() {
        return 0;
    }

    /**
     * The width, worked out once and kept until setCachedWidth resets it.
     */
    public int computeWidth() {
        if (this.cachedWidth == Integer.MIN_VALUE) {
            this.cachedWidth = this.width;
        }
        return this.cachedWidth;
    }

    public void setCachedWidth(int width) {
        this.cachedWidth = width;
    }

    /**
     * The column of the grid the box starts at.
     */
    public int getGridIndex() {
        return 0;
    }

    /**
     * Takes the box out of its row; nothing to do unless a subclass sits in rows.
     */
    public void detachFromRow() {
    }

    public Widget getNextInRow() {
        return getPrevious();
    }

    public Widget getNextCell() {
        return getNext();
    }

    /**
     * Places the box here as the last one held.
     */
    public final void attachChild(Widget box) {
        attach(box);
    }

    /**
     * The first box held here from from on (from the first when null).
     */
    public final Widget findFirstChild(Widget from) {
        return from != null ? from : this.firstChild;
    }

    /**
     * Lays the box out before it is drawn; nothing to do unless a subclass says otherwise.
     */
    public void prepareLayout() {
    }
}
