package app.render;

/**
 * Where the bookmarks and styles met while a processor walks a document are looked up.
 */
public abstract class BookmarkScope {
    public final Object processor;

    public BookmarkScope(Object processor) {
        this.processor = processor;
    }

    /**
     * The box the walk writes into, or null.
     */
    public abstract Parent getOwner();

    public abstract boolean isTopLevel();

    public abstract StyleEntry resolveStyle(ListContext story);

    /**
     * Takes note of a bookmark node met in the walk.
     */
    public abstract void registerBookmark(InlineNode node);

    public abstract Bookmark findBookmark(ElementRef id);
}
