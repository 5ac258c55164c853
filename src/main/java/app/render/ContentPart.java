/*
 * A drawing content node built with null passed to DocNode; it hands itself to the visitor, and
 * toResult turns the visitor's answer into accept's boolean.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The content part of a drawing; its node type, -1, is outside the numbering of document nodes.
 */
public final class ContentPart extends DocNode {
    public ContentPart() {
        super(null);
    }

    @Override
    public int getNodeType() {
        return -1;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return toResult(visitor.visit(this));
    }
}
