/*
 * Walks the line items under the first child of the frame's table, measures any line whose width
 * is still Integer.MIN_VALUE, and sums the lines' heights into height. Without a table, a row or
 * lines the total is 0.
 */
package app.render;

/**
 * Lays a frame's lines out in width points: height becomes the height they take, wrapping each
 * line as often as it is wider than width, at 1.2 times its font size; with clip, height is kept
 * to what it was.
 */
public final class ClippedLayout {
    public final LaidOutFrame frame;
    public float width;
    public float height;
    public boolean clip = true;

    public ClippedLayout(LaidOutFrame frame) {
        this.frame = frame;
    }

    public final void layout(ShapeElement shape) {
        float total = 0;
        TableContext table = this.frame.getTable(false);
        LayoutNode row = table == null ? null : table.firstChild;
        for (LineItem line = row == null ? null : (LineItem) row.firstChild; line != null; line = (LineItem) line.next) {
            if (line.width == Integer.MIN_VALUE) {
                line.measure();
            }
            // line.width is divided by 20 before it is compared with width; e.g. 4000 over a width
            // of 100 gives 200, so 2 lines; a width of 0 or less means no wrapping.
            int wraps = this.width > 0 ? Math.max(1, (int) Math.ceil(line.width / 20.0 / this.width)) : 1;
            total += wraps * line.fontSize * 1.2f;
        }
        // With clip, the height already stored is an upper limit, so it must be set before layout
        // is called.
        this.height = this.clip ? Math.min(total, this.height) : total;
    }
}
