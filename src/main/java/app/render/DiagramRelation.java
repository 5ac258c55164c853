/*
 * Links two shapes and their connector, all by shape id.
 */
package app.render;

/**
 * A diagram relation between two shapes and its connector, by shape id.
 */
public final class DiagramRelation {
    public int source;
    public int destination;
    public int connector;
}
