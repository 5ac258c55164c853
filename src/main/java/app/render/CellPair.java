/*
 * Mutable holder for two content nodes, both null until set.
 */
package app.render;

public final class CellPair {
    public ContentNode first;
    public ContentNode second;
}
