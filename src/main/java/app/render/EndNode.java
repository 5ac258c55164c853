/*
 * Marks the end of a field. Its node type is always 24, and accept calls the visitor's visit for
 * this node and turns the outcome into a boolean through toResult.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * The end of a field (node type 24); hasSeparator says whether the field has a separator.
 */
public class EndNode extends DocNode {
    public boolean hasSeparator;
    public boolean dirty;
    public boolean locked;

    public EndNode(DocumentBase parent, int fieldType, boolean hasSeparator) {
        super(parent);
        // fieldType is an inherited field, set here from the argument.
        this.fieldType = fieldType;
        this.hasSeparator = hasSeparator;
    }

    @Override
    public int getNodeType() {
        return 24;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return toResult(visitor.visit(this));
    }
}
