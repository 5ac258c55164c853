/*
 * A math tree node that always reports node type 34.
 */
package app.render;

import java.util.ArrayList;

/**
 * A node of a math tree, with its child nodes in order.
 */
public abstract class TreeElement extends InlineNode implements DocumentBase {
    public final ArrayList<TreeElement> children = new ArrayList<>();

    public final void append(TreeElement child) {
        // Sets the parent first; the child is not removed from the children list of any earlier
        // parent.
        child.parent = this;
        this.children.add(child);
    }

    /**
     * Math nodes have node type 34.
     */
    @Override
    public int getNodeType() {
        return 34;
    }
}
