package app.render;

/**
 * An editor of document nodes.
 */
public interface Editor {
    /**
     * A node as the editor sees it.
     */
    interface EditorNode {
    }
}
