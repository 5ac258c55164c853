/*
 * Links a drawing node to its parent, which starts null until it is set.
 */
package app.render;

/**
 * A node of a drawing's tree.
 */
public abstract class PdfNode {
    public PdfNode parent;

    public final PdfNode getParent() {
        return this.parent;
    }
}
