/*
 * Forms a singly linked list of listener entries through next, each entry holding a listener in
 * value. The base onNodeChanged does nothing.
 */
package app.render;

/**
 * One entry of a list of node listeners: the listener it holds and the next entry. A listener is
 * told when a node is inserted or removed; this one ignores it unless a subclass says otherwise.
 */
public class NodeListener {
    public NodeListener next;
    public NodeListener value;

    public void onNodeChanged(TreeNode node, boolean inserted) {
    }
}
