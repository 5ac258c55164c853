/*
 * Records a named element of the content: the document it belongs to, its index among elements of
 * its kind, and an offset. The setters only store what the reader supplies.
 */
package app.render;

/**
 * A named element of the content that a reader opens, numbered by its position among its kind.
 */
public final class DocumentElement extends ContentNode {
    /**
     * Fixed at construction; name, index and offset can change later.
     */
    public final Document document;
    public String name;
    public int index;
    public int offset;

    public DocumentElement(Document document) {
        this.document = document;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
