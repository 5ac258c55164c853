/*
 * A layout item of kind 32 that stands for one run within a line. It keeps the run's first
 * document node, the field the run lies in, its direction, its bidi level and flags for tabs,
 * mirroring and list labels. findFieldNode climbs from the field node, or from the first node when
 * there is no field, through getParentNode until it reaches a node with a nonzero field type.
 */
package app.render;

/**
 * The layout of a run of text within a line: the document nodes it shows, from firstChild, and
 * what the caret logic needs to know about its surroundings.
 */
public class RunLayout extends InlineLayout {
    public DocTreeNode firstChild;
    /**
     * The field the run lies in, or null.
     */
    public DocTreeNode fieldNode;
    /**
     * Null for a run that takes the direction of its paragraph.
     */
    public TextDirection direction;
    /**
     * The bidi embedding level: even left to right, odd right to left.
     */
    public int bidiLevel;
    public boolean tabFollows;
    public boolean mirrored;
    /**
     * Set for a run that follows a list label.
     */
    public boolean listLabelBefore;
    /**
     * Set for a run that is a list label.
     */
    public boolean numbered;

    @Override
    public int getItemKind() {
        // Kind 32 is how other layout code tells a run layout apart from other inline items.
        return 32;
    }

    /**
     * The field node the run lies in, or its first node when it lies in none.
     */
    public DocTreeNode getFieldNode() {
        // When neither field is set this gives null, and findFieldNode then returns null too.
        return this.fieldNode != null ? this.fieldNode : this.firstChild;
    }

    /**
     * The nearest node from the run's field outwards that has a field type; with outward the
     * search starts at the field's parent. Falls back to getFieldNode.
     */
    public DocTreeNode findFieldNode(boolean includeResult, boolean outward) {
        DocTreeNode start = getFieldNode();
        // Without outward, the start node is tested first. Example: if the start has field type 0
        // and its parent has type 5, the parent is returned; with outward set, the start itself is
        // never tested.
        for (DocTreeNode node = outward && start != null ? start.getParentNode(includeResult) : start; node != null; node = node.getParentNode(includeResult)) {
            if (node.getFieldType() != 0) {
                return node;
            }
        }
        // The start node comes back even when it has no field type, so a caller cannot rely on a
        // nonzero type in the result.
        return start;
    }

    public boolean followedByTab() {
        return this.tabFollows;
    }

    public TextDirection getDirection() {
        return this.direction;
    }

    public LayoutPart getNextPart() {
        // The next part is the run's sibling in the layout tree, or null when the run is last.
        return this.sibling;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public boolean afterList() {
        return this.listLabelBefore;
    }

    /**
     * Whether the run is the last part of part.
     */
    public boolean belongsTo(LayoutPart part) {
        // Both the parent link and the empty sibling link are needed, so a run that sits in part
        // with parts after it gives false.
        return this.parent == part && this.sibling == null;
    }
}
