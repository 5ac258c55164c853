/*
 * The test looks only at the part's type; the stored document plays no part in it.
 */
package app.render;

/**
 * Asks whether a part can hold an inline object such as a picture: only a paragraph can.
 */
public final class Check {
    public final Document document;

    public Check(Document document) {
        this.document = document;
    }

    public final boolean test(Part part) {
        return part instanceof Paragraph;
    }
}
