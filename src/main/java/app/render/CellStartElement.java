/*
 * Document node that marks where a table cell starts; it has the fixed node type 7 and keeps the
 * document it belongs to.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The start of a table cell (node type 7) that a table builder opens.
 */
public final class CellStartElement extends DocNode {
    public final Document document;

    public CellStartElement(Document document, DocumentBase parent) {
        super(parent);
        this.document = document;
    }

    @Override
    public int getNodeType() {
        return 7;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // toResult turns the visitor's answer into whether the walk goes on.
        return toResult(visitor.visit(this));
    }
}
