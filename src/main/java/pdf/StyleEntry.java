/*
 * Holds a font size, a font id and an order for text.
 */
package pdf;

/**
 * A text style record: the font size and font id it gives text, and its drawing order.
 */
public final class StyleEntry {
    public float fontSize;
    public int fontId;
    public int order;

    /**
     * The style of text drawn with this entry; it has no face yet, so the layout asks the render
     * state's token factory for the faces of its pieces.
     */
    public final TextStyle buildStyle(LayoutContext owner) {
        // Only fontSize and fontId reach the style; owner and order are not read here.
        return new TextStyle(this.fontSize, this.fontId, null);
    }
}
