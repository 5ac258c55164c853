/*
 * Converts property values to double.
 */
package app.render;

/**
 * Reads property values.
 */
public final class Values {
    /**
     * The value as a number: a number as it is, text parsed, anything else 0.
     */
    public static double toNumber(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Double.parseDouble ignores surrounding white space, so " 4 " gives 4.0; "abc"
                // gives 0, as does null or a Boolean.
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
