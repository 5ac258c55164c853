/*
 * A static routine that clones the nodes an ElementWalker gathers and puts the clones into a
 * parent's child list at a target position.
 */
package app.render;

import java.util.ArrayList;
import pdf.NodeFilter;

/**
 * Copies the nodes of a range to a place in a document.
 */
public abstract class ContentCopier {
    /**
     * Node types that are copied as a whole: table (5), paragraph (8), run (21).
     */
    public static final int[] TYPES = {5, 8, 21};

    /**
     * Inserts copies of the nodes walker visits (those filter accepts; all when it is null) at
     * target, in order; mode is passed on by the callers and not read here. Without
     * keepSourceFormatting the copied runs lose their own character formatting.
     */
    public static void copy(DocumentRange range, PositionBase target, ElementWalker walker, NodeFilter filter, InsertOptions options, int mode) {
        // target gives the parent and the index at which the copies go.
        Part parent = target.getParent();
        int index = target.getIndex();
        ArrayList<Node> nodes = walker.nodes();
        for (Node node : nodes) {
            if (filter != null && !filter.accept(node)) {
                continue;
            }
            // The true argument asks for the node's descendants to be cloned as well.
            Node copy = node.cloneNode(true);
            if (!options.keepSourceFormatting && copy instanceof RenderNode) {
                ((RenderNode) copy).format.clear();
            }
            // min turns an index past the end into an append. index rises after each insert, so
            // the copies keep walker order: three nodes copied at index 2 land at 2, 3 and 4.
            parent.children.add(Math.min(index, parent.children.size()), copy);
            copy.parent = parent;
            index++;
        }
    }
}
