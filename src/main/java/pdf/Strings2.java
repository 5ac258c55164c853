/*
 * Holds static rounding and message helpers, and is itself an insertion-ordered map whose add can
 * refuse a repeated key.
 */
package pdf;

import java.util.LinkedHashMap;

/**
 * Message helpers; an instance is a map kept in insertion order.
 */
public class Strings2 extends LinkedHashMap<Object, Object> {
    public Strings2(boolean marker) {
    }

    /**
     * (value * scale + round) / divisor, as scaled font values are rounded.
     */
    public static int scaleRound(int value, short scale, int round, int divisor) {
        // Integer division truncates, so round sets the rounding: value 1000, scale 12, round 1024
        // and divisor 2048 give 13024 / 2048 = 6.
        return (value * scale + round) / divisor;
    }

    /**
     * Appends the message of error to builder and returns the whole text.
     */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }

    /**
     * Maps key to value; with unique set, a key that is already there is an error.
     */
    public final void add(Object key, boolean unique, Object value) {
        // Without unique, a repeated key just has its value overwritten and keeps its place in the
        // order.
        if (unique && containsKey(key)) {
            throw new IllegalArgumentException("An item with the same key has already been added.");
        }
        put(key, value);
    }
}
