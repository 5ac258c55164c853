package app.render;

/**
 * The document a layout tree lays out: its layout context and the cache that layout changes
 * make stale.
 */
public class LayoutDocument {
    public LayoutContext layoutContext = new LayoutContext(null, 0, false);
    public boolean dirty;

    public final LayoutContext getLayoutContext() {
        return this.layoutContext;
    }

    public void clearDirty() {
        this.dirty = false;
    }
}
