/*
 * A block tree node holding a fixed owner and token, with parent links set by appendChild.
 */
package app.render;

import java.util.ArrayList;

/**
 * A node of a block tree: its token, its owner and its children.
 */
public class TreeNode extends ContentNode {
    public final NodeOwner owner;
    public final SimpleToken token;
    public TreeNode parent;
    public final ArrayList<TreeNode> children = new ArrayList<>();

    public TreeNode() {
        // Leaves both owner and token null for good, since they are final.
        this(null, null);
    }

    public TreeNode(NodeOwner owner, SimpleToken token) {
        this.owner = owner;
        this.token = token;
    }

    public final void appendChild(TreeNode child) {
        child.parent = this;
        this.children.add(child);
    }
}
