/*
 * Maps each column to at most one AreaBox, which boxFor creates the first time it is asked with
 * create set.
 */
package app.render;

import java.util.HashMap;

/**
 * The area boxes of one kind, by column.
 */
public final class AreaStore {
    public final HashMap<ChainWidget, AreaBox> boxes = new HashMap<>();

    /**
     * The column's box; made when there is none and create is set, else null.
     */
    public final AreaBox boxFor(ChainWidget column, boolean create) {
        AreaBox box = this.boxes.get(column);
        // With create false, a missing box stays missing and the map is left untouched. HashMap
        // also accepts a null column as a key.
        if (box == null && create) {
            box = new AreaBox(column);
            this.boxes.put(column, box);
        }
        return box;
    }
}
