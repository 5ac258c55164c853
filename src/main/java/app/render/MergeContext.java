/*
 * Pairs the source and target positions of a merge as public fields.
 */
package app.render;

/**
 * Where a merge takes content from and where it puts it.
 */
public final class MergeContext {
    public MergePosition source;
    public MergePosition target;
}
