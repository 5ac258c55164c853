/*
 * Wraps a raw list of columns; get casts each element, so only ColumnInfo objects may be added.
 */
package app.render;

import java.util.ArrayList;

/**
 * The text columns of a section, left to right.
 */
public final class ColumnList {
    public final ArrayList columns = new ArrayList();

    public final ColumnInfo get(int index) {
        return (ColumnInfo) this.columns.get(index);
    }
}
