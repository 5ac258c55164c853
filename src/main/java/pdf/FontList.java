/*
 * Three family names in a public static array whose elements can still be changed.
 */
package pdf;

/**
 * Fonts whose special space takes no width.
 */
public abstract class FontList {
    public static final String[] names = {"Calibri", "Calibri Light", "MS Gothic"};
}
