/*
 * Walks the cells that a query selects, as a lazy iterator. The first hasNext opens a cursor from
 * the query's origin and moves it to the cursor's own row and column. Each later call steps the
 * cursor by one. When a step fails or passes the limit column, the cursor wraps to column 0 and
 * scans the following rows until one matches the origin's criteria. next only reads the cursor, so
 * hasNext must run before each next.
 */
package app.render;

import java.util.Iterator;

public final class CursorIterator implements Iterator {
    public CellQuery query;
    public CellCursor cursor;
    public boolean started;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        try {
            boolean moved;
            if (this.started) {
                moved = this.cursor.advance(1);
            } else {
                this.started = true;
                CellCursor opened = this.query.origin.openCursor();
                this.cursor = opened;
                moved = opened.moveTo(opened.row, opened.column);
            }
            // A failed step or a column past limit.column ends the current row; e.g. with limit
            // column 3, landing on column 4 starts the row search.
            if (!moved || this.cursor.column > this.query.limit.column) {
                // continue at the start of the following rows
                this.cursor.column = 0;
                while (true) {
                    CellCursor current = this.cursor;
                    boolean hasRow = false;
                    if (current.column >= 0) {
                        int nextRow = current.row + 1;
                        // Only rows inside the sheet's row count qualify; stepping past the last
                        // row ends the iteration.
                        if (nextRow >= 0 && nextRow < current.sheet.rows().getCount()) {
                            hasRow = true;
                        }
                        if (hasRow) {
                            current.row = nextRow;
                        }
                    }
                    if (!hasRow) {
                        return false;
                    }
                    CellCursor next = this.cursor;
                    // Rows beyond limit.row end the walk even when the sheet has more rows.
                    if (next.row > this.query.limit.row) {
                        return false;
                    }
                    if (next.matches(this.query.origin.criteria)) {
                        return true;
                    }
                }
            }
            return true;
        } catch (Exception e2) {
            throw new RuntimeException(e2);
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Before the first hasNext there is no cursor yet, so null is returned instead of reading
        // it.
        if (this.started) {
            return this.cursor.current();
        }
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
