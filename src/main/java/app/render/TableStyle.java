/*
 * Table style that keeps table, row and cell property sets plus conditional styles, with copy
 * helpers that push the table and cell sets into targets the caller supplies.
 */
package app.render;

/**
 * A table style: a style with the properties of its cells (ids 3000 on) and of its table and
 * rows.
 */
public class TableStyle extends TextStyle {
    public PropertyMap tableProps = new PropertyMap();
    public LayoutProps cellProps = new LayoutProps();
    /**
     * The table, row and cell properties under the names the WordML writer uses.
     */
    public PropertyMap tableProperties = this.tableProps;
    public LayoutProps rowProperties = new LayoutProps();
    public LayoutProps cellProperties = this.cellProps;
    public final ItemCollection<ConditionalStyle> conditionalStyles = new ItemCollection<>();

    public final ItemCollection<ConditionalStyle> getConditionalStyles() {
        return this.conditionalStyles;
    }

    public final void copyTablePropsTo(PropertyMap target) {
        this.tableProps.copyInto(target, null);
    }

    public final void copyCellPropsTo(LayoutProps target) {
        this.cellProps.copyInto(target, null);
    }
}
