package pdf;

/**
 * Number text helpers.
 */
public final class X5 {
    /** True when the text is one or more decimal digits. */
    public static boolean y(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The int in the text, or Integer.MIN_VALUE when there is none. */
    public static int G(String text) {
        if (text == null) {
            return Integer.MIN_VALUE;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    /** The number rounded to a whole number, as text. */
    public static String f(double value) {
        return Long.toString(Math.round(value));
    }
}
