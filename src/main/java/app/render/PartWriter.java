/*
 * Holds the document being written and hands it out through getDocument.
 */
package app.render;

/**
 * Writes a part of a document package for a document.
 */
public class PartWriter {
    public DocumentBase document;

    public final DocumentBase getDocument() {
        return this.document;
    }
}
