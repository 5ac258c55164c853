/*
 * Marks where a field starts in a document's node tree, reporting node type 22 and keeping its
 * owning document apart from its parent node, along with flags for dirty, locked and hidden state.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The start of a field (node type 22), in a document.
 */
public class StartNode extends DocNode {
    public final Document document;
    public boolean dirty;
    public boolean locked;
    public boolean hidden;

    public StartNode(Document document, DocumentBase parent, int fieldType) {
        super(parent);
        this.document = document;
        this.fieldType = fieldType;
    }

    @Override
    public int getNodeType() {
        return 22;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // Hands itself to the visitor and turns the visitor's answer into the result with
        // toResult.
        return toResult(visitor.visit(this));
    }

    public final Document getOwnerDocument() {
        return this.document;
    }

    /**
     * Whether the field character is hidden text.
     */
    public final boolean isHidden() {
        return this.hidden;
    }
}
