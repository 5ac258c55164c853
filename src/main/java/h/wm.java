/*
 * Wraps a LocalDateTime and compares two such values with null handling.
 */
package h;

import java.time.LocalDateTime;

/**
 * A date and time value; d is the minimum (unset) date.
 */
public final class wm {
    /**
     * Year 1, January 1, midnight.
     */
    public static final wm d = new wm(LocalDateTime.of(1, 1, 1, 0, 0));

    public final LocalDateTime value;

    public wm(LocalDateTime value) {
        this.value = value;
    }

    public static boolean n(wm a, wm b) {
        // True for the same reference, both null included; otherwise both must be non-null with
        // equal date-times.
        return a == b || a != null && b != null && a.value.equals(b.value);
    }
}
