/*
 * Holds one slot per list level, indexed 0 to 8, each null until set.
 */
package app.render;

/**
 * The paragraph properties of each of the nine list levels of a text body; null for a level
 * without any.
 */
public final class ListStyle {
    public final ParagraphStyle[] levels = new ParagraphStyle[9];
}
