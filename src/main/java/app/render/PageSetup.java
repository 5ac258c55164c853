/*
 * Holds page width and height, both 0 until set.
 */
package app.render;

/**
 * The page size a page is laid out on, in layout units.
 */
public final class PageSetup {
    public int pageWidth;
    public int pageHeight;
}
