/*
 * Base layout node that keeps its children in a chain from head to tail, with firstChild kept
 * equal to head. onRelink does every insertion, and addChild and insertChild only call it. enqueue
 * passes actions on to the root or runs them at once. While an OpenDocument table is read, the
 * node also carries the cursor, the styles and the current style name, and it gathers entries
 * about what could not be converted. The box range methods do nothing here, and the node versions
 * only call them.
 */
package app.render;

import java.util.ArrayList;

/**
 * A layout node with child nodes, kept from head to tail: a child's previous field leads to the
 * child after it and its lastChild field to the one before it. It can own a range of boxes from
 * a start box to an end box, and it can be the root of a layout tree.
 */
public abstract class TableContext extends LayoutNode implements RootContainer {
    public LayoutNode head;
    public LayoutNode tail;
    /**
     * Checked in list order by firstUnsettled.
     */
    public final ArrayList<LayoutItem> items = new ArrayList<>();
    /** The width the node takes across. */
    public int extent;
    /** While a table is read from an OpenDocument part: the reader and the styles. */
    public RangeCursor cursor;
    public StyleLookup styles;
    /** The style named by the current element, and the scope its lookups are made in. */
    public String styleName;
    public int styleScope;
    /** Whether a cell's last paragraph keeps its alignment. */
    public boolean retainAlignment;
    /** What could not be converted. */
    public final ArrayList<String> losses = new ArrayList<>();

    @Override
    public int getNodeKind() {
        // Reports getKind as the node kind.
        return getKind();
    }

    /**
     * No type unless this node is a root that was given one.
     */
    public NodeType getNodeType() {
        return null;
    }

    /**
     * Hands the action to the root's queue; a node that is its own root carries it out at once.
     */
    public void enqueue(Object object, PendingAction action) {
        // Passes the action on only when the root is a different TableContext. A root of another
        // type, or this node itself, makes the action run here against its own target.
        RootContainer root = getRoot();
        if (root instanceof TableContext && root != this) {
            ((TableContext) root).enqueue(object, action);
        } else {
            action.target.apply(action);
        }
    }

    /**
     * The first of this node's layout items that has not settled, or null.
     */
    public final LayoutItem firstUnsettled() {
        // Scans in list order, so the earliest unsettled item is returned. An empty list gives
        // null.
        for (LayoutItem item : this.items) {
            if (!item.isSettled()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Puts node between after and before; with neither given it goes last.
     */
    @Override
    public void onRelink(LayoutNode after, LayoutNode before, LayoutNode node) {
        if (after == null && before == null) {
            // With no position given, the node goes after the current tail, at the end.
            after = this.tail;
        } else if (after == null) {
            // With only before given, after becomes the node before it (its lastChild link), so
            // the new node goes directly in front of before.
            after = before.lastChild;
        }
        // next is the node that will follow: after's successor when after is known, else before.
        // Both are null when the list is empty.
        LayoutNode next = after != null ? after.previous : before;
        node.parent = this;
        node.lastChild = after;
        node.previous = next;
        // Example: for children A and B, inserting N after A sets A.previous to N, N.previous to B
        // and B.lastChild to N, and head and tail stay as they were.
        if (after != null) {
            after.previous = node;
        } else {
            // With no node before it, the new node becomes the first.
            this.head = node;
        }
        if (next != null) {
            next.lastChild = node;
        } else {
            // With no node after it, the new node becomes the last.
            this.tail = node;
        }
        // firstChild is kept equal to head, so code that starts from firstChild sees the new
        // order.
        this.firstChild = this.head;
    }

    public void addChild(LayoutNode node) {
        onRelink(this.tail, null, node);
    }

    public void insertChild(LayoutNode node, LayoutNode after, LayoutNode before) {
        onRelink(after, before, node);
    }

    /**
     * Lets go of every child node.
     */
    public void detachChildren() {
        // Clears only the parent links. The children keep their sibling links to each other.
        for (LayoutNode child = this.head; child != null; child = child.previous) {
            child.parent = null;
        }
        this.head = null;
        this.tail = null;
        this.firstChild = null;
    }

    /**
     * Takes the mode of the node this one continues.
     */
    public void copyFrom() {
        // Does nothing for a node that continues no other node.
        if (this.previous != null) {
            setMode(this.previous.mode);
        }
    }

    public void setProperties(NodeMode properties) {
        // The cast throws ClassCastException when properties is not a LayoutMode.
        setMode((LayoutMode) properties);
    }

    public LayoutNode copy() {
        // Copying is not supported at this level, so a call always throws.
        throw new UnsupportedOperationException();
    }

    /**
     * The box that owns element: by default its own owner.
     */
    public Node findOwner(Widget element) {
        return element.getOwner();
    }

    /**
     * Does nothing here, and getStartBox and getEndBox always give null, so no range is kept
     * unless a subclass overrides these.
     */
    public void setStartBox(Widget box) {
    }

    public void setEndBox(Widget box) {
    }

    public Widget getStartBox() {
        return null;
    }

    public Widget getEndBox() {
        return null;
    }

    /**
     * The node versions only call the box versions, so overriding a box method changes both.
     */
    public void setStartNode(Widget box) {
        setStartBox(box);
    }

    public void setEndNode(Widget box) {
        setEndBox(box);
    }

    public Widget getStartNode() {
        return getStartBox();
    }

    public Widget getEndNode() {
        return getEndBox();
    }

    /**
     * Returns the owner that findOwner gives for box. Nothing is inserted.
     */
    public Node unsupportedInsert(Widget box) {
        return findOwner(box);
    }

    /**
     * No range node unless a subclass makes one.
     */
    public RangeNode wrapInPlace(BookmarkNode bookmark) {
        return null;
    }

    /**
     * Notes that element, or only some of its attributes, could not be converted; kind 1 is data
     * lost, 256 a feature not supported.
     */
    public final void warnUnsupported(int kind, String element, boolean whole) {
        // Example: kind 256, element "draw:frame" and whole false add the entry "256 attribute of
        // draw:frame".
        this.losses.add(kind + (whole ? " element " : " attribute of ") + element);
    }

    public final void warnUnexpected(String element, String name) {
        // Adds an entry such as "unknown attribute of text:p" from the given name and element.
        this.losses.add("unknown " + name + " of " + element);
    }

    /**
     * Reads the current attribute when every element has it (style-name, xml:id); false for any
     * other.
     */
    public final boolean handleCommonAttribute(RangeCursor cursor) {
        // The cast assumes the cursor is on an XML attribute token. Any other token type throws
        // ClassCastException.
        pdf.XmlToken attribute = (pdf.XmlToken) cursor.token;
        // Matches the local name only, so any namespace prefix is ignored. An id attribute is
        // accepted, but its value is not kept.
        switch (attribute.getLocalName()) {
            case "style-name":
                // Keeps the style name. A later style-name attribute replaces it.
                this.styleName = attribute.getValue();
                return true;
            case "id":
                return true;
            default:
                return false;
        }
    }

    /**
     * Whether this is the cell that ends its row.
     */
    public final boolean isTerminal() {
        // True only when the parent is a RowNode whose endNode is this very node.
        return this.parent instanceof RowNode && ((RowNode) this.parent).endNode == this;
    }
}
