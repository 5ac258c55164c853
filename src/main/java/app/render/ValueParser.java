package app.render;

/**
 * Reads a number written in text; mode 3 reads hexadecimal digits, any other mode decimal.
 */
public final class ValueParser {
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
            return this.mode == 3 ? Integer.parseUnsignedInt(digits, 16) : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
