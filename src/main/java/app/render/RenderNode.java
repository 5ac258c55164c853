/*
 * Base for nodes in the laid-out flow. Subclasses supply copy, and the base provides cloning,
 * visiting, copying of shared fields and a walk up to the owning document. Most query methods
 * return neutral defaults for subclasses to override.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * A node of the laid-out text flow (node type 21 unless a subclass says otherwise), with its width,
 * character format and neighbours in the flow.
 */
public abstract class RenderNode extends Node {
    public int width;
    public final Position format = new Position();
    public RunFormatting formatting;
    public NodeBox child;
    /**
     * The mark that ends the field holding this node, or null.
     */
    public ControlNode fieldEnd;
    public Node previous;
    public Node next;

    public RenderNode(int width) {
        super(null);
        this.width = width;
    }

    @Override
    public int getNodeType() {
        // Subclasses that stand for other node kinds override this.
        return 21;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        return Node.toResult(visitor.visit(this));
    }

    /**
     * The node after this one in the flow, or null.
     */
    public Node getNextNode() {
        return this.next;
    }

    public int getWidth() {
        return this.width;
    }

    /**
     * Sets the text of a check box run from its state; plain nodes have nothing to update.
     */
    public void updateCheckbox() {
    }

    public boolean isSpecial() {
        return false;
    }

    public int getKind() {
        return 0;
    }

    public int getFlags() {
        return 0;
    }

    public int getSpecialFlags() {
        return 0;
    }

    /**
     * 0 when the node has no text.
     */
    public int getCharClass() {
        return 0;
    }

    public boolean hasText() {
        return false;
    }

    /**
     * Length in characters of the flow.
     */
    public int getLength() {
        return 0;
    }

    public boolean isAtLineStart() {
        // True by default, so a plain node counts as starting a line.
        return true;
    }

    public abstract Node copy();

    @Override
    public final Node cloneNode(boolean deep) {
        // Shallow and deep clones both come from copy.
        return copy();
    }

    public final void copyFieldsTo(RenderNode copy) {
        copy.width = this.width;
        // Format entries are put one by one into the copy's own format, so keys that the copy
        // already had and this node lacks remain.
        for (int i = 0; i < this.format.getCount(); i++) {
            copy.format.putValue(this.format.keyAt(i), this.format.valueAt(i));
        }
        // formatting, context, child and fieldEnd are shared by reference; previous, next and
        // parent are not copied.
        copy.formatting = this.formatting;
        copy.context = this.context;
        copy.child = this.child;
        copy.fieldEnd = this.fieldEnd;
    }

    public final void setChild(NodeBox child) {
        this.child = child;
    }

    public final ControlNode getCurrentRun() {
        return this.fieldEnd;
    }

    /**
     * The document of the nearest part above this node, or null outside any part.
     */
    public final Document getDocument() {
        // Climbs parents only while they are Nodes; the first Part found supplies the document,
        // and a parent that is not a Node ends the walk with null.
        for (DocumentBase p = this.parent; p instanceof Node; p = ((Node) p).parent) {
            if (p instanceof Part) {
                return ((Part) p).document;
            }
        }
        return null;
    }

    public final CharFormat getFormat() {
        return this.format;
    }

    public final RunFormatting getFormatting() {
        return this.formatting;
    }

    /**
     * Whether nothing comes before this node in its block.
     */
    public final boolean isFirst() {
        return this.previous == null;
    }
}
