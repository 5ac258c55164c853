/*
 * A tree node carrying border grouping data that callers set: the role, the group start it closes,
 * the node whose borders it shows, a kind and a style. The getters return these unchanged, and
 * getBorderRole overrides the base method.
 */
package app.render;

/**
 * A node that can have borders and belong to a group of nodes drawn in one border. Its role is 1
 * for a bordered node, 2 for the start of a group and 3 for its end; borderOwner is the start
 * that an end closes.
 */
public class BorderedNode extends DocTreeNode {
    public int borderRole;
    public DocTreeNode borderOwner;
    /**
     * The node whose borders this one shows, or null.
     */
    public BorderedNode borderSource;
    /**
     * A BorderTypes kind.
     */
    public int borderType;
    /**
     * The line style, with BorderTypes.BETWEEN set for a border between nodes of a group.
     */
    public int borderStyle;

    @Override
    public int getBorderRole() {
        return this.borderRole;
    }

    public BorderedNode getBorderSource() {
        return this.borderSource;
    }

    public int getBorderType() {
        return this.borderType;
    }

    public int getBorderStyle() {
        return this.borderStyle;
    }
}
