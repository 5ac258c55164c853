/*
 * A raw list of rows. getRow casts each entry to BlockRow, so an entry of any other type fails
 * with ClassCastException when it is looked up.
 */
package app.render;

import java.util.ArrayList;

/**
 * The rows of a text block.
 */
public final class BlockStructure {
    public final ArrayList rows = new ArrayList();

    public final BlockRow getRow(int index) {
        return (BlockRow) this.rows.get(index);
    }
}
