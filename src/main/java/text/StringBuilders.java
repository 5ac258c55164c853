/*
 * Appends first then second to the builder, which keeps the appended text, and returns its whole
 * content.
 */
package text;

/**
 * Builds strings from parts.
 */
public final class StringBuilders {
    /**
     * Appends both parts to builder and returns the text.
     */
    public static String concat(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
