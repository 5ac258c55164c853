/*
 * Collects every distinct cell edge on the page into a sorted array and turns the gaps between
 * neighbouring edges into grid column widths. Each cell edge then maps to a grid line index.
 * Callers pass one row to addBlock, then call takeSpan once per cell in the row's order; the next
 * addBlock clears any spans not taken. For right-to-left tables the widths and indexes are
 * mirrored, so column 0 is the rightmost.
 */
package app.render;

import java.util.ArrayDeque;
import java.util.TreeSet;

/**
 * Works out the column grid of a laid-out table: every cell edge of every row is a grid line.
 * For each row it gives the grid columns left empty before and after its cells, and for each
 * cell the grid columns it spans.
 */
public final class GridBuilder {
    /**
     * Sorted and without duplicates, because the values come from a TreeSet.
     */
    private final int[] edges;
    private final boolean leftToRight;
    private final ArrayDeque<Integer> spans = new ArrayDeque<>();
    public int skipBefore;
    public int skipAfter;
    public int[] columnWidths;

    public GridBuilder(Page page, boolean leftToRight) {
        this.leftToRight = leftToRight;
        TreeSet<Integer> lines = new TreeSet<>();
        for (BlockItem block = page.getFirstChild(); block != null; block = block.getNextSibling()) {
            for (BlockItem cell = block.getFirstChild(); cell != null; cell = cell.getNextSibling()) {
                lines.add(cell.x);
                lines.add(cell.x + cell.width);
            }
        }
        this.edges = lines.stream().mapToInt(Integer::intValue).toArray();
        // A page with no cells has no edges; Math.max keeps the array length at zero rather than
        // -1.
        this.columnWidths = new int[Math.max(this.edges.length - 1, 0)];
        for (int i = 0; i < this.columnWidths.length; i++) {
            this.columnWidths[i] = this.edges[i + 1] - this.edges[i];
        }
        if (!leftToRight) {
            for (int i = 0, j = this.columnWidths.length - 1; i < j; i++, j--) {
                int width = this.columnWidths[i];
                this.columnWidths[i] = this.columnWidths[j];
                this.columnWidths[j] = width;
            }
        }
    }

    private int column(int x) {
        int index = java.util.Arrays.binarySearch(this.edges, x);
        return this.leftToRight ? index : this.edges.length - 1 - index;
    }

    /**
     * Takes in the row's cells: sets skipBefore and skipAfter and queues the cells' spans.
     */
    public void addBlock(Block block) {
        this.spans.clear();
        int columns = this.columnWidths.length;
        int first = columns;
        int last = 0;
        for (BlockItem cell = block.getFirstChild(); cell != null; cell = cell.getNextSibling()) {
            int start = column(cell.x);
            int end = column(cell.x + cell.width);
            // In right-to-left the end line comes before the start line, so the span is taken as
            // an absolute difference.
            this.spans.add(Math.abs(end - start));
            first = Math.min(first, Math.min(start, end));
            last = Math.max(last, Math.max(start, end));
        }
        this.skipBefore = this.spans.isEmpty() ? 0 : first;
        this.skipAfter = columns - (this.spans.isEmpty() ? 0 : last);
    }

    /**
     * The span of the next cell of the row, in grid columns.
     */
    public int takeSpan() {
        Integer span = this.spans.poll();
        // Once the row's spans are used up, further calls give 0.
        return span != null ? span : 0;
    }
}
