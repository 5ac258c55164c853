/*
 * Turns a boxed boolean or number into an int.
 */
package pdf;

/**
 * Value conversion helpers.
 */
public final class Hh {
    /** The value as an int: a number's int value, 1 or 0 for a boolean. */
    public static int d(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        // Any other type, or null, throws.
        return ((Number) value).intValue();
    }
}
