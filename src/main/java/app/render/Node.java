package app.render;

import java.util.ArrayList;
import visitors.NodeVisitor;

/**
 * A node of the document tree; it knows its parent and hands itself to visitors.
 */
public abstract class Node extends Widget implements DocumentNode, BoxStore, Visitable {
    /**
     * As a box that holds other boxes: the first of them. The boxes held are a run of the box
     * chain from here on whose store is this node.
     */
    public Widget firstChild;
    /** The last of the boxes held. */
    public Widget lastChild;
    /** Set once the node is laid out and needs no more layout. */
    public boolean complete;
    public Widget measure;
    public Widget widget;
    /** As a box walked over: the first and the last box it holds, linked through next. */
    public Widget head;
    public Widget tail;
    public ElementRef runState;
    /** Bits of the reasons the node was invalidated for. */
    public int invalidated;
    public boolean discarded;
    /**
     * Where layout placed the node; null until it is laid out.
     */
    public NodeBox context;

    public Node(DocumentBase parent) {
        this.parent = parent;
    }

    /**
     * Takes the node out of its part; nothing for a node outside any part.
     */
    public void remove() {
        if (this.parent instanceof Part) {
            ((Part) this.parent).children.remove(this);
        }
        this.parent = null;
    }

    /**
     * A copy outside any tree, so it holds none of the original's boxes and has a run state of its
     * own; deep also copies what the node holds.
     */
    public Node cloneNode(boolean deep) {
        try {
            Node copy = (Node) clone();
            copy.parent = null;
            copy.firstChild = copy.lastChild = copy.head = copy.tail = null;
            copy.runState = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The kind of node as readers tell nodes apart; the node type unless a node says otherwise.
     */
    public int getKind() {
        return getNodeType();
    }

    @Override
    public abstract int getNodeType();

    @Override
    public int getType() {
        return getNodeType();
    }

    /**
     * The node's own text; nodes without text give the empty string.
     */
    @Override
    public String getText() {
        return "";
    }

    /**
     * Whether ancestor is above this node in the tree; a node is not its own descendant.
     */
    @Override
    public final boolean isDescendantOf(Node ancestor) {
        for (DocumentBase p = this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (p == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns whether the walk goes on.
     */
    @Override
    public abstract boolean accept(NodeVisitor visitor);

    /**
     * The walk goes on only for action 0.
     */
    public static boolean toResult(int action) {
        return action == 0;
    }

    /**
     * The nearest node above this one with the given node type, or null; this node itself is not
     * counted.
     */
    public Node findAncestor(int nodeType) {
        for (DocumentBase p = this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (((Node) p).getNodeType() == nodeType) {
                return (Node) p;
            }
        }
        return null;
    }

    /**
     * The document of the part or field start above this node (or of this node), or null.
     */
    public Document getOwnerDocument() {
        for (DocumentBase p = this instanceof DocumentBase ? (DocumentBase) this : this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (p instanceof Part) {
                return ((Part) p).document;
            } else if (p instanceof Document) {
                return (Document) p;
            } else if (p instanceof StartNode) {
                return ((StartNode) p).getOwnerDocument();
            }
        }
        return null;
    }

    /**
     * A number that tells this node from the other nodes.
     */
    public final int id() {
        return System.identityHashCode(this);
    }

    /**
     * The paragraph (node type 8) that holds this node, or null.
     */
    public final Paragraph getParagraph() {
        return (Paragraph) findAncestor(8);
    }

    public final Paragraph paragraph() {
        return getParagraph();
    }

    /**
     * The node type, as scans read it.
     */
    public int kind() {
        return getNodeType();
    }

    /**
     * The node above this one, or null at the top.
     */
    public final Node ascend() {
        return this.parent instanceof Node ? (Node) this.parent : null;
    }

    @Override
    public final DocumentNode getVisitor() {
        return this;
    }

    /**
     * The box after this one in its chain, when that is a node.
     */
    public final Node nextNode() {
        return this.next instanceof Node ? (Node) this.next : null;
    }

    /**
     * The node after this one among its part's children, or null.
     */
    public Node getNextSibling() {
        if (!(this.parent instanceof Part)) {
            return null;
        }
        ArrayList<Object> children = ((Part) this.parent).children;
        for (int i = children.indexOf(this) + 1; i < children.size(); i++) {
            if (children.get(i) instanceof Node) {
                return (Node) children.get(i);
            }
        }
        return null;
    }

    /**
     * Places the box here; the first box placed becomes the first child.
     */
    @Override
    public void attach(Widget box) {
        box.store = this;
        if (this.firstChild == null) {
            this.firstChild = box;
        }
    }

    @Override
    public void detach(Widget box, boolean clear) {
        if (this.firstChild == box) {
            this.firstChild = box.next != null && box.next.store == this ? box.next : null;
        }
        if (clear && box.store == this) {
            box.store = null;
        }
    }

    public final void releaseChild(Widget box, boolean clear) {
        detach(box, clear);
    }

    public final void removeBox(Widget box, boolean clear) {
        detach(box, clear);
    }

    /**
     * The boxes held here from from (the first child when null) on, up to and with to.
     */
    public final ArrayList collectChildren(Widget from, Widget to) {
        ArrayList<Widget> boxes = new ArrayList<>();
        for (Widget box = from != null ? from : this.firstChild; box != null && box.store == this; box = box.next) {
            boxes.add(box);
            if (box == to) {
                break;
            }
        }
        return boxes;
    }

    public boolean isEmpty() {
        return this.firstChild == null;
    }

    @Override
    public StreamHolder getNodes() {
        return new StreamHolder(collectChildren(null, null));
    }

    public final void invalidate(int reason) {
        this.invalidated |= 1 << reason;
    }

    /**
     * Takes the node out of the layout for good: walks over it stop using it.
     */
    public void invalidate() {
        this.discarded = true;
    }

    @Override
    public boolean isValid() {
        return !this.discarded;
    }

    /**
     * Whether all of the node's content is here, none of it going on in a later box.
     */
    public boolean isComplete() {
        return getLastBox();
    }

    @Override
    public int getChildCount() {
        int count = 0;
        for (Widget box = this.head; box != null; box = box == this.tail ? null : box.next) {
            count++;
        }
        return count;
    }

    public ElementRef getRunState() {
        if (this.runState == null) {
            this.runState = new ElementRef(this);
        }
        return this.runState;
    }

    public void setRunState(ElementRef runState) {
        this.runState = runState;
    }

    /**
     * Whether the node starts its content, not continuing it from an earlier box.
     */
    public boolean getFirstBox() {
        return true;
    }

    /**
     * Whether the node ends its content, none of it going on in a later box.
     */
    public boolean getLastBox() {
        return true;
    }

    /**
     * The height with the space kept before the node.
     */
    public int getOuterHeight() {
        return getSpacingBefore() + getExtent();
    }

    public Widget getFirstLeaf() {
        return this.firstChild;
    }

    /**
     * The last box held, or from when it is given.
     */
    public Widget getLastLeaf(Widget from) {
        return from != null ? from : this.lastChild;
    }

    /**
     * The first box held that is a line (kind 32) or a table, or null.
     */
    public Widget getFirstContent() {
        for (Widget box = this.firstChild; box != null && box.store == this; box = box.next) {
            if (box.getKind() == 32 || box instanceof Table) {
                return box;
            }
        }
        return null;
    }

    public int getContentIndent() {
        return 0;
    }
}
