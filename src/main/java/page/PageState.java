/*
 * Holds one page's resource lists, each its own KeyedList created with false, plus an untyped
 * context the caller sets.
 */
package page;

/**
 * The resources one page's content uses, by name: patterns, graphics states and external objects;
 * context is the render context of the document.
 */
public final class PageState {
    public Object context;
    public final core.KeyedList patterns = new core.KeyedList(false);
    public final core.KeyedList extGStates = new core.KeyedList(false);
    public final core.KeyedList xObjects = new core.KeyedList(false);
}
