/*
 * Hands the text to pdf.NumberParser.parseOrMin and returns its result; the private constructor
 * blocks instances.
 */
package util;

/**
 * Strict integer parsing for values read from text.
 */
public final class NumberParser {
    private NumberParser() {
    }

    /**
     * The whole text as a decimal integer, white space around it allowed; Integer.MIN_VALUE when
     * it is not one.
     */
    public static int parse(String text) {
        return pdf.NumberParser.parseOrMin(text);
    }
}
