/*
 * A Shape with fixed text and font; fill and border are set after construction, and fromText
 * leaves font null.
 */
package pdf;

/**
 * A run of text drawn with an optional fill and border.
 */
public final class Run extends Shape {
    public final String text;
    public final Object font;
    public Fill fill;
    public LineStyle border;

    public Run(String text, Object font) {
        this.text = text;
        this.font = font;
    }

    public static Run fromText(String text) {
        return new Run(text, null);
    }

    public final String getText() {
        return this.text;
    }

    public final Run copy() {
        // The cast relies on cloneNode returning a Run for a Run.
        return (Run) cloneNode();
    }
}
