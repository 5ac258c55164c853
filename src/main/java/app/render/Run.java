/*
 * A document node of type 21 that holds a run's text, a hidden flag and its drawing-text
 * properties. Cloning gives the copy its own properties object.
 */
package app.render;

import visitors.NodeVisitor;

/**
 * A run of text (node type 21); hidden runs are not shown.
 */
public class Run extends DocNode {
    public String text = "";
    public boolean hidden;
    /** The properties of a run of drawing text. */
    public RunProps runProperties = new RunProps();

    public Run(DocumentBase parent, String text) {
        super(parent);
        this.text = text;
    }

    @Override
    public int getNodeType() {
        return 21;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // The visitor's answer is passed through toResult to decide whether the walk goes on.
        return toResult(visitor.visit(this));
    }

    @Override
    public String getNodeText() {
        return this.text;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final RunProps getProperties() {
        return this.runProperties;
    }

    @Override
    public Node cloneNode(boolean deep) {
        // The base clone copies the node, and the next line gives the copy its own RunProps, so
        // formatting edits on the copy leave the original alone.
        Run copy = (Run) super.cloneNode(deep);
        copy.runProperties = this.runProperties.copy();
        return copy;
    }
}
