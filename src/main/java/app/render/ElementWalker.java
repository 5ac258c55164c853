/*
 * Lists the top-level nodes of a range whose root is a Part, in the root's child order. Control
 * nodes are dropped when skipFields is set. keepFormatting is only carried for whoever copies the
 * nodes.
 */
package app.render;

import java.util.ArrayList;

/**
 * Walks the top-level nodes of a range; skipFields leaves out field marks, keepFormatting keeps
 * the nodes' own formatting when they are copied.
 */
public final class ElementWalker {
    public final DocumentRange range;
    public final boolean skipFields;
    public final boolean keepFormatting;

    public ElementWalker(DocumentRange range, boolean skipFields, boolean keepFormatting) {
        this.range = range;
        this.skipFields = skipFields;
        this.keepFormatting = keepFormatting;
    }

    /**
     * The nodes the walk visits, in document order.
     */
    public final ArrayList<Node> nodes() {
        ArrayList<Node> nodes = new ArrayList<>();
        // A root of any other kind gives an empty list.
        if (this.range.root instanceof Part) {
            for (Object child : ((Part) this.range.root).children) {
                // Children that are not Nodes are always skipped; ControlNode children are skipped
                // only when skipFields is set.
                if (child instanceof Node && !(this.skipFields && child instanceof ControlNode)) {
                    nodes.add((Node) child);
                }
            }
        }
        return nodes;
    }
}
