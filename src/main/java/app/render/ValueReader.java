/*
 * Trims its text once at construction and converts it by kind on each read; null text throws on
 * the trim.
 */
package app.render;

/**
 * Reads a value from text by kind: 1 an integer, 2 a number, 3 a yes-or-no value (1, true, yes),
 * anything else the text itself, white space trimmed.
 */
public final class ValueReader {
    public final String text;
    public final int kind;

    public ValueReader(String text, int kind) {
        this.text = text.trim();
        this.kind = kind;
    }

    public final Object read() {
        switch (this.kind) {
        case 1:
            return pdf.NumberParser.parseInt(this.text);
        case 2:
            return pdf.NumberParser.parseDouble(this.text);
        case 3:
            // Kind 3 is true only for "1" or, in any case, "true" or "yes", so " Yes " is true and
            // "on" is false.
            return "1".equals(this.text) || "true".equalsIgnoreCase(this.text) || "yes".equalsIgnoreCase(this.text);
        default:
            return this.text;
        }
    }
}
