/*
 * A plain data record with public fields and no logic; each field is null or 0 until set.
 */
package pdf;

/**
 * A text to lay out, with its font information, paint, style, drawing order and spacing.
 */
public final class Line {
    public String text;
    public FontInfo fontInfo;
    public Paint paint;
    public TextStyle style;
    public int order;
    public LineSpacing spacing;
}
