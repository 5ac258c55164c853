/*
 * A table node that holds its rows in a list. getRowHeight measures from the node's first child
 * rather than from that list. ensureMinimum fills in missing rows, cells and paragraphs before the
 * table is written.
 */
package app.render;

import java.util.ArrayList;
import visitors.NodeVisitor;

/**
 * A table of a document (node type 5): its rows in order, each with its cells.
 */
public class Table extends Node {
    public final ArrayList<Row> rows = new ArrayList<>();

    public Table() {
        super(null);
    }

    @Override
    public int getNodeType() {
        return 5;
    }

    @Override
    public boolean accept(NodeVisitor visitor) {
        // The visitor's answer is turned into the returned boolean by toResult.
        return toResult(visitor.visit(this));
    }

    /**
     * The first row, or null when there is none.
     */
    public final Row getFirstRow() {
        return this.rows.isEmpty() ? null : this.rows.get(0);
    }

    /**
     * The height of the first row as laid out, the least the table needs to start on a page.
     */
    public int getRowHeight() {
        // Zero when the node has no first child.
        return this.firstChild != null ? this.firstChild.getExtent() : 0;
    }

    /**
     * Makes the table well formed for writing: at least one row, each row with at least one cell
     * and each cell with at least one paragraph.
     */
    public final void ensureMinimum() {
        if (this.rows.isEmpty()) {
            // An empty table gets one empty row, and the loop below then gives that row a cell and
            // a paragraph.
            this.rows.add(new Row());
        }
        for (Row row : this.rows) {
            if (row.cells.isEmpty()) {
                // An empty row gets one new Cell, which the inner loop then fills with a
                // paragraph.
                row.cells.add(new Cell());
            }
            for (Object cell : row.cells) {
                // Only Cell entries are checked. Any other object in a row's cells list is left as
                // it is.
                if (cell instanceof Cell && ((Cell) cell).blocks.isEmpty()) {
                    Paragraph paragraph = new Paragraph(getOwnerDocument());
                    // The new paragraph is linked to its cell before it is added to the cell's
                    // blocks.
                    paragraph.parent = (Cell) cell;
                    ((Cell) cell).blocks.add(paragraph);
                }
            }
        }
    }
}
