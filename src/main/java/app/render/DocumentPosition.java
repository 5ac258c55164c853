/*
 * Pairs a text with a character offset in it, for a given document; toLocation turns the pair into
 * a TextLocation.
 */
package app.render;

/**
 * A place in a text: the text and the offset of a character in it. A place made for a document is
 * its empty start.
 */
public class DocumentPosition {
    public final Document document;
    public final String text;
    public final int offset;

    public DocumentPosition(Document document) {
        // Example: new DocumentPosition(doc) has text "" and offset 0.
        this(document, "", 0);
    }

    /**
     * Protected, so only subclasses can supply a text and an offset other than the empty start.
     */
    protected DocumentPosition(Document document, String text, int offset) {
        this.document = document;
        this.text = text;
        this.offset = offset;
    }

    public TextLocation toLocation() {
        // A new TextLocation is made on each call, from the fixed text and offset.
        return new TextLocation(this.text, this.offset);
    }
}
