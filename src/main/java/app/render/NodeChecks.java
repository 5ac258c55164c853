/*
 * Decides whether a reader may close an open node, allowing only document elements and part
 * elements.
 */
package app.render;

/**
 * Tests on the nodes a reader has open.
 */
public final class NodeChecks {
    private NodeChecks() {
    }

    /**
     * Whether the reader may close the node when its group ends: the named elements and parts it
     * opened itself.
     */
    public static boolean isRemovable(ContentNode node) {
        // A null node gives false, since instanceof is false for null.
        return node instanceof DocumentElement || node instanceof PartElement;
    }
}
