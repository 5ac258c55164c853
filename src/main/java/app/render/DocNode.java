package app.render;

/**
 * A document node that can hold child nodes, kept as a first child and a chain of next
 * siblings.
 */
public abstract class DocNode extends Node implements DocumentBase {
    public DocNode firstChild;
    public DocNode nextSibling;

    public DocNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * Whether the node is a ticked check box; plain nodes are not.
     */
    public boolean isChecked() {
        return false;
    }
}
