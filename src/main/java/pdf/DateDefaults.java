/*
 * Holds the default date kind in a static field that callers may change; it starts at 2.
 */
package pdf;

/**
 * The kind of dates made when none is asked for: 0 unspecified, 1 UTC, 2 local.
 */
public final class DateDefaults {
    public static int kind = 2;
}
