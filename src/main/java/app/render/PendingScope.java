/*
 * Marks the limits of a scan by two nodes; getEnd returns the end node.
 */
package app.render;

/**
 * The bookmark a contents scan is limited to: its start node and its end node.
 */
public final class PendingScope {
    public Node node;
    public Node end;

    public Node getEnd() {
        return this.end;
    }
}
