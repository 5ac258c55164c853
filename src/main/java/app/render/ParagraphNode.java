/*
 * Document tree node for a paragraph: it reports node type 8, hands itself to a visitor, and
 * exposes the head of its child chain.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * A paragraph (node type 8) whose nodes are a chain of children.
 */
public class ParagraphNode extends DocNode {
    public ParagraphNode(DocumentBase parent) {
        super(parent);
    }

    @Override
    public int getNodeType() {
        return 8;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // The visitor's answer is turned into the boolean result by toResult.
        return toResult(visitor.visit(this));
    }

    public final DocNode getFirstChild() {
        return this.firstChild;
    }
}
