/*
 * A mutable border line with a copier that accepts null.
 */
package app.render;

/**
 * One border line: its style (0 none), width in eighths of a point and colour.
 */
public final class BorderLine {
    public int style;
    public int width;
    public int color;

    public final int getWidth() {
        // A line with style 0 reports width 0 whatever its width field holds; for example, style 0
        // with width 12 gives 0.
        return this.style == 0 ? 0 : this.width;
    }

    public static BorderLine copyOf(BorderLine line) {
        // A null line copies to null, so absent sides stay absent.
        if (line == null) {
            return null;
        }
        BorderLine copy = new BorderLine();
        copy.style = line.style;
        copy.width = line.width;
        copy.color = line.color;
        return copy;
    }
}
