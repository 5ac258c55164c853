/*
 * Builds a node tree from the top down. push adds the node as the last child of the current node
 * and moves into it. closeCell moves back up to the parent, so each push needs a matching
 * closeCell.
 */
package app.render;

/**
 * Builds the nodes of tables as a reader meets them: each pushed node becomes a child of the
 * current one and then the current one itself.
 */
public final class TableBuilder {
    public final Document context;
    public DocNode current;

    public TableBuilder(Document context, DocNode root) {
        this.context = context;
        this.current = root;
    }

    public void push(DocNode node) {
        // The parent is set before the node is linked in, so the new child always points back at
        // the node that receives it.
        node.parent = this.current;
        if (this.current.firstChild == null) {
            this.current.firstChild = node;
        } else {
            // Walks the sibling chain to its end, so each push takes time in proportion to the
            // number of children already there.
            ChainNode last = this.current.firstChild;
            while (last.nextSibling != null) {
                last = last.nextSibling;
            }
            last.nextSibling = node;
        }
        // From here on, pushes add children to this node until closeCell moves up again.
        this.current = node;
    }

    /**
     * Ends the current cell; its parent becomes current again.
     */
    public void closeCell() {
        // Casts the parent to DocNode, so the current node's parent must be a DocNode.
        this.current = (DocNode) this.current.parent;
    }
}
