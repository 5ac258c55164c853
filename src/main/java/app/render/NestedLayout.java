/*
 * Points a nested layout at the block row it counts from.
 */
package app.render;

/**
 * A layout nested in a row of a text block, numbered from its own block row.
 */
public final class NestedLayout {
    public BlockRow block;
}
