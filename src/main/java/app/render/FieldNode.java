package app.render;

import visitors.NodeVisitor;

/**
 * Node of type 35, a field, with its properties.
 */
public abstract class FieldNode extends Node {
    public AttributeSet properties;

    /**
     * A field starts outside any tree.
     */
    public FieldNode() {
        super(null);
    }

    @Override
    public final int getNodeType() {
        return 35;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return Node.toResult(visitor.visit(this));
    }
}
