/*
 * Applies the change that an import is currently inside to the nodes it creates.
 */
package app.render;

/**
 * Tracked changes of an OpenDocument import.
 */
public abstract class Revisions {
    /**
     * Marks node with the change the import is in, if any: attribute 14 for an insertion, 12 for
     * a deletion.
     */
    public static void applyLastChange(ImportContext context, Node node) {
        // The context's lastChange is the change in force; when it is null, nodes are left
        // unmarked.
        RevisionInfo change = context.lastChange;
        // Only a RenderNode gets the attribute; any type other than 0 is stored under 12, the same
        // as a deletion.
        if (change != null && node instanceof RenderNode) {
            ((RenderNode) node).format.set(change.type == 0 ? 14 : 12, change);
        }
    }
}
