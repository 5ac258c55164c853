/*
 * Points to a picture by document and number, both fixed at construction.
 */
package app.render;

/**
 * A reference to a picture by its number in the document's picture store.
 */
public final class ImageReference extends ContentNode {
    public final Document document;
    public final int id;

    public ImageReference(Document document, int id) {
        this.document = document;
        this.id = id;
    }
}
