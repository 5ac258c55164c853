/*
 * Wraps a contents entry from another document together with its source, holder and placeholder
 * binding.
 */
package app.render;

/**
 * A contents entry found in a referenced document: the document, the entry, the holder that
 * keeps the document, and the placeholder key the entry is bound to with what binding gave.
 */
public final class EmitRecord implements ScanItem {
    public DocumentSource document;
    public ScanItem item;
    public SourceHolder holder;
    public String key;
    public Object value;

    @Override
    public Object bind(String key) {
        // Binding passes to the wrapped item, so item must be set first or this throws
        // NullPointerException.
        return this.item.bind(key);
    }
}
