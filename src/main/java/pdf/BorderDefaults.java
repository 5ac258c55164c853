/*
 * Holds a table of default border widths indexed by border kind.
 */
package pdf;

/**
 * The width, in eighths of a point, that each border kind has by default, by kind.
 */
public final class BorderDefaults {
    public final int[] widths;

    public BorderDefaults(int... widths) {
        this.widths = widths;
    }
}
