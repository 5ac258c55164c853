/*
 * Rewrites list label text one character at a time into a new string.
 */
package app.util;

/**
 * The text of list labels.
 */
public final class ListLabels {
    private ListLabels() {
    }

    /**
     * The label as text: symbol-font characters (U+F020 to U+F0FF) become the characters of
     * their low byte; null gives "".
     */
    public static String toText(String label) {
        if (label == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(label.length());
        for (int i = 0; i < label.length(); i++) {
            char ch = label.charAt(i);
            // Subtracting 0xF000 keeps the low byte, so U+F0B7 becomes U+00B7 and U+F020 becomes a
            // space. All other characters pass through unchanged.
            builder.append(ch >= 0xF020 && ch <= 0xF0FF ? (char) (ch - 0xF000) : ch);
        }
        return builder.toString();
    }
}
