/*
 * Mutable record of a tree node with its source and target info, all null until set.
 */
package nodes;

import app.render.NodeInfo;
import app.render.TreeNode;

/**
 * A node being inserted or removed: the node, and what is known of where it comes from and goes to.
 */
public final class NodeStateChange {
    public TreeNode node;
    public NodeInfo source;
    public NodeInfo target;
}
