/*
 * Holds one document's layout state: its settings, layout context, model, anchor, a dirty flag and
 * a general object cache. It also owns a bookmark table and a page list, which it hands out by
 * reference, so callers change them in place. clearDirty and clearCache reset the flag and the
 * cache independently of each other.
 */
package app.render;

/**
 * The document a layout tree lays out: its settings, its layout context, the anchor being laid
 * out and the cache that layout changes make stale.
 */
public class LayoutDocument {
    /**
     * The default context has no render target, mode 0 and measuring off.
     */
    public LayoutContext layoutContext = new LayoutContext(null, 0, false);
    public DocumentSettings settings = new DocumentSettings();
    /** The document model laid out. */
    public Document model;
    public AnchorPoint anchor;
    public boolean dirty;
    public final java.util.HashMap<Object, Object> cache = new java.util.HashMap<>();
    private final BookmarkTable bookmarks = new BookmarkTable();
    private final java.util.ArrayList<LayoutSpan> spans = new java.util.ArrayList<>();

    /**
     * The laid-out bookmarks (LayoutBookmark) by name.
     */
    public final BookmarkTable bookmarks() {
        return this.bookmarks;
    }

    /**
     * The pages, in order.
     */
    public final java.util.ArrayList<LayoutSpan> spans() {
        return this.spans;
    }

    public final LayoutContext getLayoutContext() {
        return this.layoutContext;
    }

    public final DocumentSettings getSettings() {
        return this.settings;
    }

    public void clearDirty() {
        this.dirty = false;
    }

    public final void clearCache() {
        this.cache.clear();
    }

    /**
     * Whether revisions are recorded while the document is laid out.
     */
    public final boolean isRecording() {
        // Reads whatever settings object is current, so assigning a new settings changes the
        // answer.
        return this.settings.trackRevisions;
    }
}
