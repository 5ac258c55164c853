package app.render;

/**
 * A table style: a style with the properties of its cells (ids 3000 on) and of its table and
 * rows.
 */
public class TableStyle extends TextStyle {
    public PropertyMap tableProps = new PropertyMap();
    public LayoutProps cellProps = new LayoutProps();

    public final void copyTablePropsTo(PropertyMap target) {
        this.tableProps.copyInto(target, null);
    }

    public final void copyCellPropsTo(LayoutProps target) {
        this.cellProps.copyInto(target, null);
    }
}
