/*
 * Copies one story's children onto the end of another in their order, cloning nodes and passing
 * every other child through as it is.
 */
package app.render;

/**
 * Copies the content of one story into another.
 */
public final class NodeCopier {
    private NodeCopier() {
    }

    /**
     * Appends to target a deep copy of each child node of source; other children are shared.
     */
    public static void copyChildren(StoryBase source, StoryBase target) {
        for (Object child : source.children) {
            target.append(child instanceof Node ? ((Node) child).cloneNode(true) : child);
        }
    }
}
