/*
 * Keeps a paragraph's counts as an int array that starts empty and is returned as is, so callers
 * share it. getHeight adds up a column's line heights.
 */
package app.render;

/**
 * Counts kept for a paragraph, such as its tab stops and drop caps; also measures columns of
 * solved boxes.
 */
public final class Metrics {
    public int[] counts = new int[0];

    public final int[] getCounts() {
        return this.counts;
    }

    /**
     * The height of a column: the sum of its boxes' line heights.
     */
    public static int getHeight(ColumnMetrics column) {
        // Example: entries with line heights 240, 240 and 300 give 780. An empty column gives 0.
        // The int sum wraps on overflow.
        int height = 0;
        for (int i = 0; i < column.entries.size(); i++) {
            height += column.getEntry(i).lineHeight;
        }
        return height;
    }
}
