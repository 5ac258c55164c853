/*
 * A paragraph or structure end mark in the document tree. It reports itself as one character "\r"
 * and carries style and properties, plus row data for the line solver.
 */
package app.render;

/**
 * The mark that ends a paragraph (node type 21537), or a table cell, row or table, or a
 * section. It carries the paragraph style and the properties of what it ends: CellProps,
 * RowProps or LayoutConfig in properties, TableProps in tableProperties. For the line solver
 * the mark of a row also carries the row: its cells (Spacing entries), the space before and after
 * it, the grid columns its cells cover in total and its height.
 */
public final class Row extends Dimension {
    /**
     * The node type can be changed per instance, and getNodeType returns whatever is stored.
     */
    public int nodeType = 21537;
    public StyleProps style;
    public Object properties;
    public Object tableProperties;
    public Paragraph paragraph;
    /**
     * As a row of a table: its cells in order and its properties.
     */
    public java.util.ArrayList cells = new java.util.ArrayList<>();
    /**
     * Every mark gets its own LayoutProps, even when it is not a row mark.
     */
    public LayoutProps rowFormat = new LayoutProps();
    public Spacing before;
    public Spacing after;
    public int total;
    public int value;

    @Override
    public int getNodeType() {
        return this.nodeType;
    }

    /**
     * A mark is one character.
     */
    @Override
    public int getLength() {
        // The length of 1 matches the single "\r" that getText returns.
        return 1;
    }

    @Override
    public String getText() {
        // Text consumers see the mark as a carriage return.
        return "\r";
    }

    /**
     * Gives a mark without a paragraph style the empty one.
     */
    public void normalize() {
        // Only a missing style is replaced, so calling this again changes nothing.
        if (this.style == null) {
            // The style is built from a new StyleProps, so no other mark shares it.
            this.style = StyleProps.build(new StyleProps());
        }
    }
}
