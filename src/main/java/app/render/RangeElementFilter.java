/*
 * Filters visited nodes by type and passes each match to handleElement, which reads it through
 * getContext.
 */
package app.render;

import pdf.ArrayUtil;
import visitors.NodeVisitor;

/**
 * Walks the nodes of a range, as a visitor of its root, and hands each node of the given types to
 * handleElement with the node as the context.
 */
public abstract class RangeElementFilter implements NodeVisitor {
    public final DocumentRange range;
    public final int[] types;
    private Node context;

    protected RangeElementFilter(DocumentRange range, int[] types) {
        this.range = range;
        this.types = types;
    }

    public final Node getContext() {
        return this.context;
    }

    /**
     * Returns whether the node was taken.
     */
    public abstract boolean handleElement();

    @Override
    public final int visit(Node node) {
        // A node matches when its type is anywhere in types; an empty types array matches nothing.
        if (ArrayUtil.indexOf(node.getNodeType(), this.types.length, this.types) != -1) {
            this.context = node;
            handleElement();
        }
        // Returns 0 for every node, matched or not; context keeps the last match between visits.
        return 0;
    }
}
