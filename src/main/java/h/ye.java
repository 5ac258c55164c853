/*
 * Static text helper that turns a missing string into an empty one.
 */
package h;

/**
 * Text helpers for list labels.
 */
public final class ye {
    /** The text, with null read as empty. */
    public static String h1(String text) {
        return text == null ? "" : text;
    }
}
