/*
 * Holds a filter base type and static helpers that measure table cells during layout. Cell margins
 * and border widths come from the cell's CellProperties, and box sizes come from a TableCell. A
 * cell whose mode is not CellProperties measures as zero on every side.
 */
package app.render;

/**
 * A filter on geometry.
 */
public abstract class GeometryUtil {
    public abstract boolean matches(FilterContext node);

    /**
     * Text of the filter, as toString gives it.
     */
    public String describe() {
        return toString();
    }

    /**
     * A size in fiftieths of a percent as a percentage: 5000 gives 100.
     */
    public static double toPercent(int fiftieths) {
        return fiftieths / 50.0;
    }

    /**
     * The space on a cell's left: its margin, and with content set half its left border too.
     */
    public static int leftOffset(LayoutNode2 cell, boolean content) {
        return side(cell, content, true);
    }

    public static int rightOffset(LayoutNode2 cell, boolean content) {
        return side(cell, content, false);
    }

    private static int side(LayoutNode2 cell, boolean content, boolean left) {
        if (!(cell.mode instanceof CellProperties)) {
            return 0;
        }
        CellProperties properties = (CellProperties) cell.mode;
        int margin = left ? properties.marginLeft : properties.marginRight;
        // Border slots 1 and 3 hold the left and right lines; a null slot means no border, so only
        // the margin counts.
        BorderLine border = properties.getBorders().lines[left ? 1 : 3];
        // Half the border goes to the content offset, using integer division: a margin of 100 with
        // a border of width 15 gives 107.
        return content && border != null ? margin + border.getWidth() / 2 : margin;
    }

    /**
     * The width of a cell's border on a side (1 left, 2 right); 0 when it has none.
     */
    public static int measure(LayoutNode2 cell, int side) {
        if (!(cell.mode instanceof CellProperties)) {
            return 0;
        }
        // Any side other than 1 reads the right border in slot 3, so side 0 or 4 also gives the
        // right width.
        BorderLine border = ((CellProperties) cell.mode).getBorders().lines[side == 1 ? 1 : 3];
        return border == null ? 0 : border.getWidth();
    }

    /**
     * A cell box's width: the columns its cell spans.
     */
    public static int measureWidth(TableCell cell) {
        // A cell owned by a LayoutNode2 takes its width from computeSpan; any other cell keeps its
        // own width field.
        return cell.owner instanceof LayoutNode2 ? ((LayoutNode2) cell.owner).computeSpan() : cell.width;
    }

    public static int measureHeight(TableCell cell) {
        return cell.height;
    }

    /**
     * A cell box's area in points (layout units are thousandths of a point).
     */
    public static pdf.Bounds getBounds(TableCell cell) {
        return new pdf.Bounds(cell.x / 1000f, cell.y / 1000f, cell.layoutWidth / 1000f, cell.height / 1000f);
    }
}
