package pdf;

/**
 * Parses numbers from text.
 */
public abstract class NumberParser {
    /**
     * Parses a whole number; spaces around it are allowed.
     */
    public static int parseInt(String text) {
        return Integer.parseInt(text.trim());
    }
}
