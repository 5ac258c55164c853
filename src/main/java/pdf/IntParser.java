/*
 * Wraps Integer.parseInt and turns its NumberFormatException into Integer.MIN_VALUE.
 */
package pdf;

/**
 * Parses whole decimal integers without throwing.
 */
public abstract class IntParser {
    /**
     * Integer.MIN_VALUE when the text is not an integer in range.
     */
    public static int tryParse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // Null text also ends here. A real "-2147483648" returns the same value as a failure.
            return Integer.MIN_VALUE;
        }
    }
}
