/*
 * Tracks a story's range of nodes and anchors, its paragraph style and the nodes placed in it. The
 * nesting level is computed lazily from the parent chain and cached, so refresh must be called
 * after the story moves in the tree. The collectFrom methods walk the next links of the node list,
 * and getOwner climbs the parents to the outermost Inner.
 */
package app.render;

import java.util.ArrayList;

/**
 * A story: the run of nodes from first to last that one container holds, the anchors of those
 * nodes from firstAnchor to lastAnchor, and the paragraph style of the story.
 */
public class Frame extends Inner {
    public Dimension first;
    public Dimension last;
    public Anchor firstAnchor;
    public Anchor lastAnchor;
    public StyleProps style;
    public DocumentSettings options = new DocumentSettings();
    /** The nodes placed in the story. */
    public final ArrayList<Dimension> tracked = new ArrayList<>();
    private int level = -1;

    @Override
    public Frame copy() {
        // The copy shares style, options and settings with this story, but starts with no range,
        // no tracked nodes and an uncomputed level.
        Frame copy = new Frame();
        copy.style = this.style;
        copy.options = this.options;
        copy.settings = this.settings;
        return copy;
    }

    /**
     * How many table cells the story is nested in.
     */
    public int getLevel() {
        if (this.level < 0) {
            int cells = 0;
            for (TreeNode node = this.parent; node != null; node = node.parent) {
                // Only LayoutNode2 ancestors count, so a story inside a cell that sits in another
                // cell has level 2.
                if (node instanceof LayoutNode2) {
                    cells++;
                }
            }
            this.level = cells;
        }
        return this.level;
    }

    /**
     * Forgets what was worked out about the story, such as its level.
     */
    public void refresh() {
        this.level = -1;
    }

    /**
     * The story that keeps track of node.
     */
    public Frame getTracker(Dimension node) {
        // Returns this story for any node.
        return this;
    }

    public void track(Dimension node) {
        // The contains scan keeps each node only once, in the order it was first added.
        if (!this.tracked.contains(node)) {
            this.tracked.add(node);
        }
    }

    /**
     * The anchors after anchor, in order.
     */
    public ArrayList collectFrom(Anchor anchor) {
        ArrayList result = new ArrayList<>();
        // The start anchor itself is left out, and the walk stops at the first null next link.
        for (Widget item = anchor.next; item != null; item = item.next) {
            result.add(item);
        }
        return result;
    }

    /**
     * The nodes after node, in order.
     */
    public ArrayList collectFrom(Dimension node) {
        ArrayList result = new ArrayList<>();
        for (Widget item = node.next; item != null; item = item.next) {
            result.add(item);
        }
        return result;
    }

    public void setProperties(StyleProps style) {
        this.style = style;
    }

    public DocumentSettings getOptions() {
        return this.options;
    }

    /**
     * The outermost container above the story.
     */
    public Inner getOwner() {
        Inner owner = this;
        // Stops at the first parent that is not an Inner, so a story whose parent is not one
        // returns itself.
        while (owner.parent instanceof Inner) {
            owner = (Inner) owner.parent;
        }
        return owner;
    }
}
