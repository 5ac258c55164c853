/*
 * Records one contents entry: its paragraph, its level and the nodes that bound its text.
 */
package app.render;

/**
 * A contents entry found in a paragraph: its level and the nodes its text runs between.
 */
public final class EmitEntry implements ScanItem {
    public Paragraph paragraph;
    public int depth;
    public DocumentNode start;
    public DocumentNode end;

    @Override
    public Object bind(String key) {
        // Binding ignores the key and always gives this entry itself.
        return this;
    }
}
