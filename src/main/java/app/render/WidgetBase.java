/*
 * Gives a box stored geometry (x, y, width and height) that the Widget getters now return,
 * together with content links, cached shapes and helpers that search, move and lay out the boxes
 * it holds. Searches climb through getParent. Moves go through attachTo, which takes a box out of
 * its old store first. computeWidth caches the width and uses Integer.MIN_VALUE to mark it unset.
 * processRanges and stateFor turn tracked ranges into walk states: 1 to go on, 0 to restart, 5 to
 * look again, and 9 for a range whose anchor is gone while changes are collected.
 */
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
    /**
     * Integer.MIN_VALUE means no width is cached; setCachedWidth(Integer.MIN_VALUE) clears the
     * cache.
     */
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

    /** The nodes laid out just before and after the box, such as a heading across the columns. */
    public Node beforeNode;
    public Node afterNode;
    /** Set when the box may be left out of layout while it is empty. */
    public boolean optional;
    /** The floating object the box is laid out around, or null. */
    public Widget anchor;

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
        // Node.toResult turns the visitor's result into a boolean.
        return Node.toResult(visitor.visit(this));
    }

    public LayoutDocument getDocument() {
        // Null when the owner is not a NodeBase; getOptions then falls back to default switches.
        return this.owner instanceof NodeBase ? ((NodeBase) this.owner).getDocument() : null;
    }

    @Override
    public boolean getFirstBox() {
        // The first box of a chain has no prev, and the last has no next.
        return this.prev == null;
    }

    @Override
    public boolean getLastBox() {
        return this.next == null;
    }

    @Override
    public Node getContainer() {
        // The container must be a Node or null here, or the cast throws.
        return (Node) this.container;
    }

    @Override
    public int getX() {
        return this.x;
    }

    @Override
    public int getY() {
        return this.y;
    }

    /**
     * The page box that the segment this box lies in belongs to, or null.
     */
    public Parent getBlock() {
        return blockOf(this);
    }

    /**
     * The nearest page box that box lies in, or null.
     */
    public static Parent blockOf(Node box) {
        // Starts at the box's parent, so a box that is itself a Parent is not returned for itself.
        for (Node b = box.getParent(); b != null; b = b.getParent()) {
            if (b instanceof Parent) {
                return (Parent) b;
            }
        }
        return null;
    }

    /**
     * The first (with first) or last line box in this box, going down through its first or last
     * boxes; null when there is none.
     */
    public Barrier getEdgeLine(boolean first) {
        Widget box = this;
        // Goes down one child per level and stops at the first Barrier, which may be this box. A
        // box that is not a Node, or a Node with no child on that side, ends the search with null.
        // When this box's first child holds a Barrier as its own first child, that Barrier is
        // returned.
        while (box != null && !(box instanceof Barrier)) {
            box = box instanceof Node ? (first ? ((Node) box).firstChild : ((Node) box).lastChild) : null;
        }
        return (Barrier) box;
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
        // measure, widget and firstChild must all be null, so a box that holds only a measure is
        // not empty.
        return this.measure == null && this.widget == null && this.firstChild == null;
    }

    public int getRight() {
        return this.x + this.width;
    }

    public void setAnchor(Widget anchor) {
        this.anchor = anchor;
    }

    /**
     * Whether no chain comes before the box's chain in its node; true for a box in no chain.
     */
    public boolean isLastInChain() {
        if (!(this instanceof ChainWidget)) {
            return true;
        }
        // A chain head found under a different parent node counts as none.
        ChainWidget head = ((ChainWidget) this).findNextChainHead(true);
        return head == null || head.getParentNode() != getParentNode();
    }

    /**
     * The compatibility switches of the box's document; all off when it is in none.
     */
    public ToggleSettings getOptions() {
        LayoutDocument document = getDocument();
        // Each call returns a new ToggleSettings, so changes made to it are not kept.
        return document != null ? document.getSettings().compatibility : new ToggleSettings();
    }

    /**
     * The section the box is laid out in, or null.
     */
    public Body getSection() {
        return this.owner instanceof Body ? (Body) this.owner : null;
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
        // The layout node unlinks the box first and then the store detaches it; each step is
        // skipped when its holder is absent.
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
        // Appends to the given list instead of replacing it, so a caller can gather boxes from
        // several holders into one list.
        ArrayList targets = list != null ? list : new ArrayList();
        targets.addAll(collectChildren(from, null));
        return targets;
    }

    /**
     * The last visible box at or before from; from the segment's last box when from is null.
     */
    public final Widget findLeadingDimension(Widget from) {
        // With null, the search starts at the widget field and walks back through prev, skipping
        // boxes whose isVisible is false. The result is null when no box is visible.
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
            // Without a target, createSegments supplies one; the default returns null, so nothing
            // moves.
            newParent = createSegments();
        }
        // When the target is this box itself, everything stays in place.
        if (newParent == null || newParent == this) {
            return;
        }
        // getTargets builds a separate list before the loop, so attachTo can take boxes out of
        // this one while the loop runs.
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
        // The first call copies width, and later width changes are not seen until setCachedWidth
        // resets the cache. With width 300 cached, setting width to 400 still returns 300.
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

    /**
     * The nearest box from this one outwards whose type shares a bit with types, or null; box
     * types are bits, so one search can match several.
     */
    @Override
    public Node findAncestor(int types) {
        return findBox(this, types);
    }

    /**
     * The nearest box from box outwards whose type shares a bit with types, or null.
     */
    public static Node findBox(Node box, int types) {
        // Tests the box itself first and then each getParent; this search compares getType, not
        // getKind.
        for (; box != null; box = box.getParent()) {
            if ((box.getType() & types) != 0) {
                return box;
            }
        }
        return null;
    }

    /**
     * The layout session the box is laid out in: the layout document.
     */
    public final LayoutDocument getSession() {
        return getDocument();
    }

    /**
     * The story the box lays out: the first part that a layout node above it was made from.
     */
    public final Part getStory() {
        // Climbs NodeBase.parent from the owner, and the first source that is a Part wins. The
        // result is null when the owner is not a NodeBase.
        for (NodeBase node = this.owner instanceof NodeBase ? (NodeBase) this.owner : null; node != null; node = node.parent) {
            if (node.source instanceof Part) {
                return (Part) node.source;
            }
        }
        return null;
    }

    /**
     * The box that element stands for here: the element itself when it lies in this box.
     */
    public final Widget widgetFor(Widget element) {
        // Only a direct child counts; an element deeper down gives null.
        return element != null && element.getParent() == this ? element : null;
    }

    /**
     * Whether a field that updates itself lies among the boxes held here.
     */
    public final boolean hasAutoFields() {
        // Walks from head along next and stops after tail, so boxes past tail are not checked; a
        // null head gives false.
        for (Widget box = this.head; box != null; box = box == this.tail ? null : box.next) {
            if (box instanceof FieldMeasure) {
                return true;
            }
        }
        return false;
    }

    /**
     * Queues the action on the root of the layout tree the box belongs to; without one it runs
     * at once.
     */
    public final void post(WidgetBase from, DeferredAction action) {
        // With a TableContext owner, the action waits in its queue together with from. With any
        // other owner, apply runs at once and the action is passed to itself.
        if (this.owner instanceof TableContext) {
            ((TableContext) this.owner).enqueue(from, action);
        } else {
            action.apply(action);
        }
    }

    /**
     * Lays out a tracked range in this box, of the given type; returns the walk state to go on
     * with. While changes are collected, a range that starts outside the box is left for later.
     */
    public final int processRange(RangeMarker marker, changes.ChangeSet changes, int type) {
        // While changes are collected, a missing or invalid anchor gives 9 at once and nothing is
        // committed. With no change set, a missing anchor still commits, and stateFor then gives
        // 0.
        if (changes != null && (marker.anchor == null || !marker.anchor.isValid())) {
            return 9;
        }
        // The range is deferred only while changes are collected and the anchor's parent is
        // another box; otherwise the marker is committed now.
        marker.deferred = changes != null && marker.anchor.getParent() != this;
        if (!marker.deferred) {
            marker.commit();
        }
        return stateFor(marker.anchor, type);
    }

    /**
     * Lays out each range in turn; the first state other than 1 ends the run.
     */
    public final int processRanges(ArrayList markers, changes.ChangeSet changes) {
        for (Object marker : markers) {
            // Every range is checked against this box's own type, so only a box of type 2 can get
            // 5.
            int state = processRange((RangeMarker) marker, changes, getType());
            if (state != 1) {
                return state;
            }
        }
        return 1;
    }

    /**
     * The walk state after a range ending at anchor: 1 to go on, 0 to start again when the anchor
     * left the layout, 5 to look again at a group in a column.
     */
    public static int stateFor(Widget anchor, int type) {
        if (anchor == null || !anchor.isValid()) {
            return 0;
        }
        // Gives 5 only for type 2 with an anchor of type 32; type 2 with an anchor of type 4 gives
        // 1.
        return type == 2 && anchor.getType() == 32 ? 5 : 1;
    }
}
