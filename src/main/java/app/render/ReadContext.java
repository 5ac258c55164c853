/*
 * Pairs a part's reader with its target document, so that element readers can build nodes for that
 * document.
 */
package app.render;

/**
 * The reading of one OOXML document part: its XML reader and the document it fills.
 */
public final class ReadContext {
    public final Reader reader;
    private final Document document;

    public ReadContext(Reader reader, Document document) {
        this.reader = reader;
        this.document = document;
    }

    public final Document getDocument() {
        return this.document;
    }

    /**
     * Reads the current drawing element as a section of type 2; its DrawingML content is passed
     * over.
     */
    public final Section readDrawing() {
        // The section is made before the skip, so it comes back without any of the element's
        // content.
        Section drawing = new Section(this.document, 2);
        this.reader.skip();
        return drawing;
    }
}
