/*
 * Base for layout boxes. Each box keeps prev and next neighbours, the store it is placed in, a
 * container, a parent and a mask of layout parts to redo. Most geometry and kind methods return 0
 * and are left for subclasses to override. getPosition and the ancestor searches climb through
 * stores or parents, adding up offsets or testing kind bits. attachTo, setParent and insertBefore
 * change where a box sits, and resetFlags and markDirty gather redo bits.
 */
package app.render;

/**
 * A box of the layout, linked to the boxes before and after it; it is placed in a store and
 * belongs to a container. A box can also be a loadable element that names the type of part it
 * wants.
 */
public abstract class Widget extends ContentNode implements Cloneable, Neighbor, DocumentBase, LayoutItem {
    /**
     * Used by getParent only when the store is not a Node.
     */
    public DocumentBase parent;
    /**
     * prev and next link boxes even across stores; nextLeaf checks the store so it stays inside
     * one.
     */
    public Widget prev;
    public Widget next;
    /** The box after this one in a chain of segments. */
    public Widget previous;
    /** The box before this one among the spans of a section. */
    public Widget style;
    /** The layout node that owns the box. */
    public Object owner;
    /** Bits of the layout parts to redo. */
    public int resetMask;
    /**
     * attachTo takes the box out of this store first, and insertBefore copies it to the new box.
     */
    public BoxStore store;
    public BoxStore container;

    /**
     * Part type 0 unless a subclass wants one.
     */
    public int getPartType() {
        return 0;
    }

    /**
     * Nothing to load unless a subclass has something.
     */
    public void load() {
    }

    public BoxStore getContainer() {
        return this.container;
    }

    public void setContainer(BoxStore container) {
        this.container = container;
    }

    public BoxStore getStore() {
        return this.store;
    }

    /**
     * The box this one is placed in, if it is placed in one.
     */
    public Node getOwner() {
        // Null when the store is absent or is a BoxStore that is not a Node.
        return this.store instanceof Node ? (Node) this.store : null;
    }


    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    /**
     * Where the box starts across the box it lies in; 0 unless it says otherwise.
     */
    public int getX() {
        return 0;
    }

    /**
     * Where box lies, packed as ListUtil.pack(x, y): the offsets of the boxes it lies in added up,
     * out to (not counting) the nearest one whose kind shares a bit with kinds; with self, the
     * box's own offset counts too.
     */
    public static long getPosition(Widget box, int kinds, boolean self) {
        int x = 0;
        int y = 0;
        // Starts at the box itself when self is set, else at its parent, and stops before the
        // first box whose kind matches, or at the top. Take a box at (5,3) whose parent is at
        // (10,20) and whose grandparent matches: with self the result is pack(15,23), without it
        // pack(10,20).
        for (Widget b = self ? box : box.getParent(); b != null && (b.getKind() & kinds) == 0; b = b.getParent()) {
            x += b.getX();
            y += b.getY();
        }
        return pdf.ListUtil.pack(x, y);
    }

    /**
     * Kind 0 unless a subclass says otherwise; kinds are bits, so one search can match several.
     */
    public int getKind() {
        return 0;
    }

    /**
     * The box this one is placed in, or null.
     */
    public final Widget enclosing() {
        return this.store instanceof Widget ? (Widget) this.store : null;
    }

    /**
     * The nearest box from this one outwards whose kind shares a bit with kinds, or null.
     */
    public Widget findAncestor(int kinds) {
        // Tests this box first, then climbs only through stores that are Widgets; the parent field
        // is not followed.
        for (Widget box = this; box != null; box = box.enclosing()) {
            if ((box.getKind() & kinds) != 0) {
                return box;
            }
        }
        return null;
    }

    /**
     * The box this one is placed in; for a node outside any box, its parent node. Null for
     * neither.
     */
    public Node getParent() {
        Node box = getOwner();
        // The store comes first; the parent field is used only when the store is not a Node.
        return box != null ? box : this.parent instanceof Node ? (Node) this.parent : null;
    }

    /**
     * This box when it is a node, else the node it lies in.
     */
    public Node getEnclosingNode() {
        return this instanceof Node ? (Node) this : getParent();
    }

    /**
     * How many boxes this one holds; none unless a subclass holds some.
     */
    public int getChildCount() {
        return 0;
    }

    /**
     * Whether the box is still part of the layout; it is unless a subclass says otherwise.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * The node the box lies in: its store when that is a box.
     */
    public DocumentBase getParentNode() {
        return getOwner();
    }

    public LayoutNode getLayoutNode() {
        return this.container instanceof LayoutNode ? (LayoutNode) this.container : null;
    }

    /**
     * The layout properties of the node that owns the box; none set when it has none.
     */
    public BodyProperties getLayout() {
        BodyProperties properties = this.container instanceof NodeBase ? ((NodeBase) this.container).getProperties() : null;
        // Callers get BodyProperties.NONE instead of null when the container has no properties or
        // is not a NodeBase.
        return properties != null ? properties : BodyProperties.NONE;
    }

    /**
     * Moves the box into the given box.
     */
    public void attachTo(Node target) {
        if (this.store != null) {
            // The box leaves its old store before target.attach places it; a box with no store has
            // nothing to leave.
            this.store.detach(this, true);
        }
        target.attach(this);
    }

    public void setHost(Object host) {
        this.owner = host;
    }

    /**
     * Gets the box ready to be placed; nothing to do unless a subclass says otherwise.
     */
    public void prepare() {
    }

    /**
     * Gets the box ready to be taken out; nothing to do unless a subclass says otherwise.
     */
    public void prepareRemoval() {
    }

    /**
     * Marks the layout parts given by bits to be redone; true when they all already were.
     */
    public boolean resetFlags(int bits) {
        // If all the bits are already set, returns true and changes nothing. With mask 0b0110,
        // bits 0b0010 give true, while bits 0b1010 set the mask to 0b1110 and give false.
        if ((this.resetMask & bits) == bits) {
            return true;
        }
        this.resetMask |= bits;
        return false;
    }

    public int getType() {
        return 0;
    }

    /**
     * A box is no document node, so it has node type 0 unless it is one.
     */
    public int getNodeType() {
        return 0;
    }

    /**
     * As a piece of layout, a box is of its own type.
     */
    @Override
    public int getItemKind() {
        return getType();
    }

    @Override
    public LayoutItem getNextItem() {
        // Follows next, so the next layout item can sit in another store.
        return getNext();
    }

    /**
     * No length of text unless a subclass has some.
     */
    @Override
    public int getLength() {
        return 0;
    }

    /**
     * A box gives a sink nothing of its own.
     */
    @Override
    public void apply(Sink sink) {
    }

    /**
     * A box is laid out by the walk over its container, not by itself.
     */
    @Override
    public void layout(pdf.ImageSource info, LayoutContext context, pdf.ImageInfo imageInfo) {
    }

    public Widget getNext() {
        return this.next;
    }

    public Widget getPrevious() {
        return this.prev;
    }

    /**
     * The box's place among its kind; 0 unless a subclass says otherwise.
     */
    public int position() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Where the box starts down the page; 0 unless it says otherwise.
     */
    public int getY() {
        return 0;
    }

    public int getExtent() {
        return 0;
    }

    public int getLeftOffset() {
        return 0;
    }

    public int getMinSize() {
        return 0;
    }

    public int getRightSpace() {
        return 0;
    }

    public int getLeftSpace() {
        return 0;
    }

    public int getSpacingBefore() {
        return 0;
    }

    public int getBottom() {
        // With the defaults both values are 0, so the bottom stays 0 until a subclass overrides
        // getY or getExtent.
        return getY() + getExtent();
    }

    /**
     * The least height the box can be laid out in.
     */
    public int getMinHeight() {
        return getExtent();
    }

    /**
     * Moves the box into the given node, as its store and its parent.
     */
    public void setParent(Node parent) {
        attachTo(parent);
        // The parent is set after the move, so getParent still finds the node when the store is
        // not a Node.
        this.parent = parent;
    }

    /**
     * The box after this one in the same store, or null.
     */
    public Widget nextLeaf() {
        // A following box in another store counts as none.
        return this.next != null && this.next.store == this.store ? this.next : null;
    }

    /**
     * Links box into the chain just before this box, in the same store.
     */
    public void insertBefore(Widget box) {
        // A box at the front of the chain has no prev to relink.
        if (this.prev != null) {
            this.prev.next = box;
        }
        box.prev = this.prev;
        box.next = this;
        this.prev = box;
        // The inserted box takes this box's store without being detached from any earlier one.
        box.store = this.store;
        // When this box was its store's first child, the new box becomes the first child.
        if (this.store instanceof Node && ((Node) this.store).firstChild == this) {
            ((Node) this.store).firstChild = box;
        }
    }

    /**
     * Marks the layout parts given by bits to be redone, as resetFlags.
     */
    public void markDirty(int bits) {
        resetFlags(bits);
    }

    public Widget copy() {
        try {
            return (Widget) clone();
        } catch (CloneNotSupportedException e) {
            // Widget implements Cloneable, so Object.clone throws here only if a subclass makes it
            // throw; unless clone is overridden, the copy shares this box's neighbours, store and
            // parent.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The outermost box this one is placed in, or this box when it is in none.
     */
    public final Widget getRootNode() {
        Widget box = this;
        // Climbs only while the store is a Widget; the parent field is not followed.
        while (box.enclosing() != null) {
            box = box.enclosing();
        }
        return box;
    }

    /**
     * Puts the box in another node without unlinking it from its neighbours.
     */
    public void moveTo(DocumentBase target) {
        // Only the parent field changes; store, prev and next stay as they were.
        this.parent = target;
    }
}
