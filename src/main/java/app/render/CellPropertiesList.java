/*
 * Ordered cell properties for one row; get throws IndexOutOfBoundsException for an index outside
 * the row's cells.
 */
package app.render;

import java.util.ArrayList;

/**
 * The properties of the cells of a table row, first cell first.
 */
public final class CellPropertiesList {
    public final ArrayList<CellProperties> items = new ArrayList<>();

    public CellProperties get(int index) {
        return this.items.get(index);
    }
}
