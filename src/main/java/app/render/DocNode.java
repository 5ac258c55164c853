package app.render;

/**
 * A document node that can hold child nodes, kept as a first child and a chain of next
 * siblings.
 */
public abstract class DocNode extends ChainNode implements DocumentBase {
    public DocNode firstChild;
    /**
     * The field type, for the nodes that mark a field's start, separator and end.
     */
    public int fieldType;

    public DocNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * Whether the node is a ticked check box; plain nodes are not.
     */
    public boolean isChecked() {
        return false;
    }

    public final DocumentBase getParentNode() {
        return this.parent;
    }

    /**
     * Takes the node out of its parent's children.
     */
    public final void remove() {
        if (this.parent instanceof DocNode) {
            DocNode owner = (DocNode) this.parent;
            if (owner.firstChild == this) {
                owner.firstChild = (DocNode) this.nextSibling;
            } else {
                for (ChainNode n = owner.firstChild; n != null; n = n.nextSibling) {
                    if (n.nextSibling == this) {
                        n.nextSibling = this.nextSibling;
                        break;
                    }
                }
            }
        }
        this.parent = null;
        this.nextSibling = null;
    }
}
