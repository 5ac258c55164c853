/*
 * Node of type 5 that keeps its document apart from its parent; accept calls the visitor's
 * overload for this class and converts the answer through toResult.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The start of a table (node type 5) that a table builder opens.
 */
public final class TableStartElement extends DocNode {
    public final Document document;

    public TableStartElement(Document document, DocumentBase parent) {
        super(parent);
        this.document = document;
    }

    @Override
    public int getNodeType() {
        return 5;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return toResult(visitor.visit(this));
    }
}
