/*
 * Holds the laid-out group of a frame's text and makes it on demand.
 */
package app.render;

/**
 * The text of a frame laid out: a group (a WrapperNode) holding one row of its lines.
 */
public final class LaidOutFrame {
    public TableContext table;

    /**
     * The group; with create, an empty one is made when there is none.
     */
    public final TableContext getTable(boolean create) {
        if (this.table == null && create) {
            // Made only when asked for with create; without it the method can return null.
            this.table = new WrapperNode(0);
        }
        return this.table;
    }
}
