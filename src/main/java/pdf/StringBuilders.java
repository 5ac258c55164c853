/*
 * Appends text to a builder and returns that same builder, so calls can be chained.
 */
package pdf;

/**
 * StringBuilder helpers.
 */
public final class StringBuilders {
    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }
}
