/*
 * A plain holder whose only state is the public block field, which callers set.
 */
package app.render;

/**
 * The part of the layout that a box is drawn in: the page box of its block.
 */
public final class BlockFragment {
    public Parent block;
}
