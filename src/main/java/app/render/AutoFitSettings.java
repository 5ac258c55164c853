/*
 * Captures six property values from a store at construction. Instances then compare and hash by
 * those values, so they can serve as map keys for fit results.
 */
package app.render;

import java.util.Arrays;

/**
 * The property values of a node that decide whether its text fits: the parent and child font
 * sizes and the left, right, top and bottom insets.
 */
public final class AutoFitSettings {
    private final Object[] values;

    public AutoFitSettings(PropertyStore store) {
        // This order of ids is the order equals compares in; two settings match only when every
        // position is equal.
        this.values = new Object[] {store.get(22), store.get(27), store.get(20), store.get(25), store.get(33), store.get(6)};
    }

    /**
     * A property value as a whole number, rounded; 0 when it is none.
     */
    public static int toInt(Object value) {
        // Math.round gives a long, which is cast to int: 10.5 becomes 11 and 10.4 becomes 10.
        return (int) Math.round(Values.toNumber(value));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AutoFitSettings && Arrays.equals(this.values, ((AutoFitSettings) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
