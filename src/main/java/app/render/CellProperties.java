package app.render;

/**
 * The properties of a table cell by id: 3010 and 3020 its widths, 3030 and 3040 vertical and
 * horizontal merging, 3050 to 3100 text flow, alignment and padding, 3110 to 3210 its borders and
 * 3170 its shading.
 */
public class CellProperties extends ParagraphFormat {
    /**
     * The value set on the cell itself, without defaults.
     */
    public final Object getDirect(int id) {
        return getOwn(id);
    }

    public final boolean contains(int id) {
        return containsKey(id);
    }
}
