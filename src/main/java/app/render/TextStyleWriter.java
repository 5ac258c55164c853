/*
 * Gives new styles the next free number and adds them to the document's styles.
 */
package app.render;

/**
 * Adds the styles that readers make from text, such as list styles, to a document's styles.
 */
public final class TextStyleWriter {
    public final Document document;

    public TextStyleWriter(Document document) {
        this.document = document;
    }

    /**
     * Adds the style with the next number unless it has one; base, when given, is the style it
     * is based on.
     */
    public final void writeRunStyle(TextStyle style, TextStyle base) {
        // A style that already has a number is left alone, so a second call adds nothing.
        if (style.styleId != TextStyle.NONE) {
            return;
        }
        StyleCollection styles = this.document.styles;
        // The number is the list size before adding, so with five styles it is 5; a base not yet
        // written passes NONE as the left value.
        style.id = styles.styles.size();
        style.styleId = style.id;
        style.collection = styles;
        if (base != null) {
            style.setLeftValue(base.styleId);
        }
        styles.styles.add(style);
    }
}
