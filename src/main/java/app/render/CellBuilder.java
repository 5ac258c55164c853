/*
 * Cell read from a document; it keeps the document so CellParser can reach its model, and it gets
 * a new property map per cell.
 */
package app.render;

/**
 * The content of a table cell as it is read, with the cell's own properties.
 */
public final class CellBuilder extends Cell {
    public final LayoutDocument document;
    public final PropertyMap properties = new PropertyMap();

    public CellBuilder(LayoutDocument document) {
        this.document = document;
    }
}
