/*
 * Holds its document, fixed at construction, and a name that can be changed.
 */
package app.render;

/**
 * A named part of the content that a reader opens.
 */
public final class PartElement extends ContentNode {
    public final Document document;
    public String name;

    public PartElement(Document document) {
        this.document = document;
    }
}
