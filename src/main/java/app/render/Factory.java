/*
 * Holds flags and a kind, both fixed at construction, and builds new paragraphs for a document.
 */
package app.render;

/**
 * Makes the nodes that readers fill.
 */
public final class Factory {
    public final byte flags;
    public final int kind;

    public Factory(byte flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    public final Paragraph createParagraph(Document document) {
        return new Paragraph(document);
    }
}
