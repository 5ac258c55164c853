/*
 * Keeps a document node's children in one ordered list that can mix nodes with other objects, and
 * only Node children get this part as their parent. The content view, append, insertNode,
 * cloneNode and the visitor walk all work on that one list, so whenever children is replaced,
 * content has to be rebuilt over the new list, as cloneNode does. The part also holds layout state
 * for a flow that content wraps around, and change-tracking objects that are made only on request.
 */
package app.render;

import java.util.ArrayList;
import visitors.NodeVisitor;

/**
 * A node of a document with child items in order; child nodes get this part as their parent.
 */
public abstract class Part extends Node implements StoryNode, CompositeNode {
    public final Document document;
    public ArrayList<Object> children = new ArrayList<>();
    /**
     * content wraps this same list instance, so items added through content show up in children;
     * reassigning children without rebuilding content would split the two apart.
     */
    public PartContent content = new PartContent(this.children, this);

    public Part(Document document) {
        super(null);
        this.document = document;
    }

    public final void append(Object child) {
        this.children.add(child);
        // Items that are not nodes, such as plain text, are stored but get no parent.
        if (child instanceof Node) {
            ((Node) child).parent = this;
        }
    }

    public final Document getDocument() {
        return this.document;
    }

    @Override
    public final void appendChild(Node child) {
        append(child);
    }

    @Override
    public final Node getFirstChild() {
        for (Object child : this.children) {
            if (child instanceof Node) {
                return (Node) child;
            }
        }
        return null;
    }

    @Override
    public final void insertNode(Node node, Node reference, boolean before) {
        // indexOf gives -1 when reference is absent or is not in this list.
        int index = this.children.indexOf(reference);
        // Example: with children [a, b] and reference b at index 1, before inserts at 1 and after
        // inserts at 2; a missing reference always appends at the end.
        this.children.add(index < 0 ? this.children.size() : before ? index : index + 1, node);
        // Insertion bypasses append, so the parent is set here instead.
        node.parent = this;
    }

    /**
     * A copy without a parent; deep copies the children too, otherwise the copy has none.
     */
    @Override
    public Node cloneNode(boolean deep) {
        // The copy gets its own fresh list and content, so it never adds into this part's list.
        Part copy = (Part) super.cloneNode(deep);
        copy.children = new ArrayList<>();
        copy.content = new PartContent(copy.children, copy);
        if (deep) {
            for (Object child : this.children) {
                // Non-node items go into the copy as the same objects, while node children are
                // deep clones; append makes the copy their parent.
                copy.append(child instanceof Node ? ((Node) child).cloneNode(true) : child);
            }
        }
        return copy;
    }

    /**
     * The first child node of the given node type, or null.
     */
    public final Node getChild(int nodeType) {
        for (Object child : this.children) {
            if (child instanceof Node && ((Node) child).getNodeType() == nodeType) {
                return (Node) child;
            }
        }
        return null;
    }

    /**
     * Visits this part, then its child nodes in order, until the visitor stops the walk.
     */
    @Override
    public boolean accept(NodeVisitor visitor) {
        // When the visitor's answer for this part means stop, no child is visited.
        if (!Node.toResult(visitor.visit(this))) {
            return false;
        }
        for (Object child : this.children) {
            // A child walk that returns false ends the whole walk, and later siblings are skipped.
            if (child instanceof Node && !((Node) child).accept(visitor)) {
                return false;
            }
        }
        return true;
    }

    /**
     * As a flow that content wraps around: the area it covers, as laid out when outer is false or
     * with its wrap distance when true, and the offset it is moved down by.
     */
    public int offset;
    public PartBounds bounds = new PartBounds();
    public PartBounds outerBounds = new PartBounds();

    public final PartBounds getRect(boolean outer) {
        // true selects outerBounds, which includes the wrap distance, and false selects the
        // laid-out bounds.
        return outer ? this.outerBounds : this.bounds;
    }

    public void reset() {
        // Only the offset is cleared; both bounds keep their rectangles.
        this.offset = 0;
    }

    public final PartContent getContent() {
        return this.content;
    }

    /**
     * The part's node type.
     */
    public final int getType() {
        return getNodeType();
    }

    /**
     * Whether the part can hold what check asks about.
     */
    public final boolean accepts(Check check) {
        // The decision is left entirely to check, which receives this part.
        return check.test(this);
    }

    /** The tracked ranges laid out together while revisions are recorded, and the revisions. */
    public changes.ChangeSet changeSet;
    public RevisionList revisions;

    public final changes.ChangeSet openChangeSet(boolean create) {
        // The change set is created lazily and only when create is true, so with false the result
        // is null until some call creates it; later calls return the same instance.
        if (this.changeSet == null && create) {
            this.changeSet = new changes.ChangeSet(this);
        }
        return this.changeSet;
    }

    public final RevisionList findRevisions(boolean create) {
        // Follows the same lazy rule as openChangeSet: null is returned until a call with create
        // set to true.
        if (this.revisions == null && create) {
            this.revisions = new RevisionList();
        }
        return this.revisions;
    }
}
