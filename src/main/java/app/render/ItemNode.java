/*
 * Base for nodes that sit in a paragraph as items of their own. It works out how deep an item is
 * nested and names the node that holds its check box state.
 */
package app.render;

/**
 * A node that sits in a paragraph as an item of its own (node type 18, such as a shape): its
 * nesting level and its check box state.
 */
public abstract class ItemNode extends DocNode {
    public ItemNode(DocumentBase parent) {
        super(parent);
    }

    /**
     * 0 for an item directly in the text; one more for each item it is nested in.
     */
    public final int getLevel() {
        int level = 0;
        // Walks up while the parent is an ItemNode and stops at the first parent that is not.
        // Example: a shape in a group in a group inside a paragraph counts 2.
        for (DocumentBase p = this.parent; p instanceof ItemNode; p = ((Node) p).parent) {
            level++;
        }
        return level;
    }

    /**
     * The node whose check box state counts: the item itself.
     */
    public final DocNode getState() {
        return this;
    }
}
