/*
 * Group shape node whose children form a singly linked list through nextSibling, starting at
 * firstChild.
 */
package app.render;

/**
 * A shape holding other shapes as its children (node type 19).
 */
public class GroupShape extends Shape {
    /**
     * The kind code says how the shape was made (1 read from a drawing).
     */
    public GroupShape(Document document, byte kind) {
        super(document);
    }

    @Override
    public int getNodeType() {
        return 19;
    }

    @Override
    public boolean isGroup() {
        return true;
    }

    /**
     * Adds the shape after the last child.
     */
    public void appendChild(Shape child) {
        child.parent = this;
        // Clearing nextSibling makes the new child the end of the list.
        child.nextSibling = null;
        if (this.firstChild == null) {
            this.firstChild = child;
            return;
        }
        // Walks to the current last child each time, because no tail pointer is kept.
        ChainNode last = this.firstChild;
        while (last.nextSibling != null) {
            last = last.nextSibling;
        }
        last.nextSibling = child;
    }
}
