/*
 * The separator node of a field, with type 23. It keeps the field type and the dirty and locked
 * flags, and lets a visitor see it through accept.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The separator of a field (node type 23), between its code and its result.
 */
public class MiddleNode extends DocNode {
    public boolean dirty;
    public boolean locked;

    public MiddleNode(DocumentBase parent, int fieldType) {
        super(parent);
        this.fieldType = fieldType;
    }

    @Override
    public int getNodeType() {
        return 23;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // The visitor's answer for this node becomes the walk's result through toResult.
        return toResult(visitor.visit(this));
    }
}
