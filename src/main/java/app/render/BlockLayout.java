/*
 * Keeps its children as a linked chain from firstChild through sibling links, and uses each part's
 * parent and previous links to walk back. getHeight sums the children's heights. findPreviousBlock
 * walks previous links and can climb through parents.
 */
package app.render;

/**
 * A part of the layout that stacks other parts, such as a paragraph or a note area.
 */
public class BlockLayout extends LayoutPart {
    public LayoutPart firstChild;
    public LayoutPart lastChild;

    @Override
    public int getItemKind() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return this.firstChild == null;
    }

    /**
     * The height of the children together, or the block's own height when it has none.
     */
    public int getHeight() {
        // With no children the stored height is used; otherwise this.height is ignored, e.g.
        // children of height 10 and 15 give 25.
        if (this.firstChild == null) {
            return this.height;
        }
        int sum = 0;
        for (LayoutPart child = this.firstChild; child != null; child = child.sibling) {
            sum += child.height;
        }
        return sum;
    }

    /**
     * The nearest block before this one among its siblings; with acrossParents the search goes on
     * before the parent when the siblings have none.
     */
    public BlockLayout findPreviousBlock(boolean acrossParents) {
        // Without acrossParents the outer loop runs once. With it, each ancestor's earlier
        // siblings are searched in turn, nearest first, up to the root.
        for (LayoutPart part = this; part != null; part = acrossParents ? part.parent : null) {
            for (LayoutPart before = part.previous; before != null; before = before.previous) {
                if (before instanceof BlockLayout) {
                    return (BlockLayout) before;
                }
            }
        }
        return null;
    }
}
