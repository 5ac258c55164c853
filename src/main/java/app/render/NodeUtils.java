/*
 * Compares document nodes by their borders; a node that carries no borders never matches.
 */
package app.render;

/**
 * Comparisons between document nodes.
 */
public final class NodeUtils {
    private NodeUtils() {
    }

    /**
     * Whether node has the same border kind and style as source.
     */
    public static boolean sameBorders(BorderedNode source, DocTreeNode node) {
        if (!(node instanceof BorderedNode)) {
            return false;
        }
        BorderedNode other = (BorderedNode) node;
        return source.borderType == other.borderType && source.borderStyle == other.borderStyle;
    }
}
