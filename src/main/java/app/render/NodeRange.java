/*
 * Describes a span of document nodes between start and end, with flags for whether each end
 * counts; RangeIterator does the iterating. The static following gives the next node in document
 * order. It enters children first when asked, and otherwise climbs with ascend to the nearest next
 * sibling. firstChild reads the first child of a Part or a DocNode.
 */
package app.render;

import java.util.Iterator;

/**
 * The nodes of a document from a start node to an end node, in document order. A range from a
 * node to itself holds what is inside the node.
 */
public final class NodeRange implements Iterable<Node> {
    public final Node start;
    public final Node end;
    public final boolean includeStart;
    public final boolean includeEnd;

    public NodeRange(DocumentNode start, DocumentNode end) {
        // Both ends are included.
        this((Node) start, true, (Node) end, true);
    }

    /**
     * From start to end; filter is not used.
     */
    public NodeRange(Node start, boolean includeStart, Node end, boolean includeEnd, Object filter) {
        this(start, includeStart, end, includeEnd);
    }

    private NodeRange(Node start, boolean includeStart, Node end, boolean includeEnd) {
        this.start = start;
        this.end = end;
        this.includeStart = includeStart;
        this.includeEnd = includeEnd;
    }

    @Override
    public Iterator<Node> iterator() {
        return new RangeIterator(this);
    }

    /**
     * The node after node in document order: its first child when enter is set and it has one,
     * else the next sibling of it or of the nearest node above it that has one.
     */
    public static Node following(Node node, boolean enter) {
        if (enter) {
            Node child = firstChild(node);
            if (child != null) {
                return child;
            }
        }
        // Climbs until some node has a next sibling. Example: the last child of a last child leads
        // to its grandparent's next sibling. Past the top the result is null, which ends the walk.
        for (Node n = node; n != null; n = n.ascend()) {
            Node next = n.getNextSibling();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    public static Node firstChild(Node node) {
        if (node instanceof Part) {
            return ((Part) node).getFirstChild();
        }
        // Any other kind of node counts as having no children.
        return node instanceof DocNode ? ((DocNode) node).firstChild : null;
    }
}
