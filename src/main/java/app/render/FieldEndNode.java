/*
 * A control node of kind 2 that ends a field and carries a mutable separator flag.
 */
package app.render;

/**
 * The mark that ends a field; hasSeparator tells whether a separator mark came before it.
 */
public final class FieldEndNode extends ControlNode {
    public boolean hasSeparator;

    public FieldEndNode() {
        super(2);
    }

    @Override
    public final Node copy() {
        FieldEndNode copy = new FieldEndNode();
        copyMarkTo(copy);
        // The flag is not a constructor argument here, so it is copied by hand after copyMarkTo.
        copy.hasSeparator = this.hasSeparator;
        return copy;
    }
}
