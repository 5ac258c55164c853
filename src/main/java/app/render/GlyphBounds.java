/*
 * Holds a glyph's size, origin, field range and font, and measures a field's width through its
 * extent calculator.
 */
package app.render;

public final class GlyphBounds {
    public int width;
    public int height;
    public Position origin;
    public MailMergeSequenceField start;
    public MailMergeSequenceField end;
    public ExtentCalculator extent;
    public FontInfo font;

    /**
     * A null field or a null extent gives 0. Otherwise the width is truncated toward zero, so 12.9
     * becomes 12.
     */
    public final int measureWidth(MailMergeSequenceField field) {
        if (field != null) {
            Extent bounds = extent.measure(field);
            if (bounds != null)
                return (int) (double) bounds.width;
        }
        return 0;
    }
}
