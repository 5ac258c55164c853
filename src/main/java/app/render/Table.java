package app.render;

/**
 * A laid-out table among the boxes of a column; the boxes it holds are its rows.
 */
public class Table extends WidgetBase {
    /**
     * The height of the first row, the least the table needs to start on a page.
     */
    public int getRowHeight() {
        return this.firstChild != null ? this.firstChild.getExtent() : 0;
    }
}
