/*
 * Wraps the IndexMap that maps override indexes to lists.
 */
package app.render;

/**
 * The list overrides of an RTF document (\listoverridetable): table maps each override index
 * (\ls) to the list it uses.
 */
public final class ListOverrides {
    public final IndexMap table = new IndexMap();
}
