/*
 * Points at an embedded object by document and number, both fixed at construction.
 */
package app.render;

/**
 * A reference to an embedded object by its number in the document's object store.
 */
public final class ObjectReference extends ContentNode {
    public final Document document;
    public final int id;

    public ObjectReference(Document document, int id) {
        this.document = document;
        this.id = id;
    }
}
