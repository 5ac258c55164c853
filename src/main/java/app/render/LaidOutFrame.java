package app.render;

/**
 * The text of a frame laid out: a table holding one row of its lines.
 */
public final class LaidOutFrame {
    public TableContext table;

    /**
     * The table; with create, an empty one is made when there is none.
     */
    public final TableContext getTable(boolean create) {
        if (this.table == null && create) {
            this.table = new TableContext();
        }
        return this.table;
    }
}
