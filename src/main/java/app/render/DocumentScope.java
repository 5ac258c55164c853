/*
 * Names the source document that index entries come from.
 */
package app.render;

/**
 * The document that index entries come from, when it is not the index's own.
 */
public final class DocumentScope {
    public final DocumentSource source;

    public DocumentScope(DocumentSource source) {
        this.source = source;
    }
}
