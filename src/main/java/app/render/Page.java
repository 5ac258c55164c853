/*
 * Laid-out table item of kind 5 that takes its settings from its layout document.
 */
package app.render;

/**
 * A laid-out table, the top element of its layout, kind 5.
 */
public final class Page extends BlockItem {
    public LayoutDocument document;

    @Override
    public int getKind() {
        return 5;
    }

    public LayoutDocument getDocument() {
        return this.document;
    }

    @Override
    public DocumentSettings getSettings() {
        // With no document there are no settings, and null is returned.
        return this.document != null ? this.document.getSettings() : null;
    }
}
