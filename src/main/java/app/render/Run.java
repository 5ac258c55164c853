package app.render;

import visitors.NodeVisitor;

/**
 * A run of text (node type 21); hidden runs are not shown.
 */
public class Run extends DocNode {
    public String text = "";
    public boolean hidden;
    public RunProperties runProperties = new RunProperties();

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
        return toResult(visitor.visit(this));
    }

    @Override
    public String getNodeText() {
        return this.text;
    }

    public final boolean isHidden() {
        return this.hidden;
    }
}
