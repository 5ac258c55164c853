/*
 * Table settings that default to horizontal, content-sized columns with no indent; isFixed only
 * negates autoLayout, so the two can never disagree.
 */
package app.render;

/**
 * Properties of a table: its direction, whether columns size to their content and its indent.
 */
public final class TableProperties extends LayoutMode {
    public boolean horizontal = true;
    public boolean autoLayout = true;
    public int indent;

    /**
     * Whether the columns keep the widths they were given rather than size to their content.
     */
    public boolean isFixed() {
        return !this.autoLayout;
    }
}
