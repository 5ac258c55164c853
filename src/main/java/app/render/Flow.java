/*
 * A row box, reported as kind 8, that links to its layout node and first cell and holds the two
 * spacing values read by its getters.
 */
package app.render;

/**
 * The box of a table row.
 */
public class Flow extends WidgetBase {
    public LayoutNode node;

    @Override
    public int getKind() {
        // A kind of 8 identifies a row box among widgets.
        return 8;
    }

    /** The first cell box of the row. */
    public Widget firstCell;
    /** The space kept above the cells' content. */
    public int indent;
    /** The space the cells' content leaves free down the row. */
    public int insetHeight;

    public final int getIndent() {
        return this.indent;
    }

    public final int getInsetHeight() {
        return this.insetHeight;
    }
}
