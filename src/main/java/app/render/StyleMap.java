/*
 * Translates RTF style indexes to style numbers, using two separate maps.
 */
package app.render;

import java.util.HashMap;

/**
 * Style numbers by the indexes an RTF file gives its styles, table styles apart from the others.
 */
public final class StyleMap {
    private final HashMap<Integer, Integer> styles = new HashMap<>();
    private final HashMap<Integer, Integer> tableStyles = new HashMap<>();

    public final void put(boolean table, int index, int number) {
        (table ? this.tableStyles : this.styles).put(index, number);
    }

    public final int get(boolean table, int index, int fallback) {
        // The fallback is returned for an index that was never put.
        return (table ? this.tableStyles : this.styles).getOrDefault(index, fallback);
    }
}
