/*
 * Parses trimmed text as one int, hexadecimal or decimal by mode, and also holds the KEYWORDS
 * table and a justification helper.
 */
package app.render;

/**
 * Reads a number written in text; mode 3 reads hexadecimal digits, any other mode decimal.
 */
public final class ValueParser {
    /**
     * Word XML words for lengths and rules: the units (0 to 5) and the height rules exact (6) and
     * at least (7, 8).
     */
    public static final pdf.ControlWordTable KEYWORDS = new pdf.ControlWordTable(new String[] {"nil", "auto", "dxa", "pct", "val", "type", "exact", "atLeast", "at-least"});

    private final String text;
    private final int mode;

    public ValueParser(String text, int mode) {
        this.text = text;
        this.mode = mode;
    }

    /**
     * 0 when the text holds no number; hexadecimal values may use all 32 bits.
     */
    public final int parse() {
        String digits = this.text.trim();
        try {
            // parseUnsignedInt lets "FFFFFFFF" give -1 and "1A" give 26; a "0x" prefix, an empty
            // string or "abc" fails and gives 0. text must not be null.
            return this.mode == 3 ? Integer.parseUnsignedInt(digits, 16) : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A w:jc value as Justification reads it.
     */
    public static int parseJustification(String value, Integer fallback) {
        return Justification.parse(value, fallback);
    }
}
