/*
 * Writes one w:gridCol for each first-row cell, so the grid always has as many columns as that
 * row; a table with no first row gets an empty w:tblGrid.
 */
package app.render;

/**
 * Writes the grid of a table (w:tblGrid): a column for each cell of the first row, with the
 * cell's width (id 4140, twips) when it is set.
 */
public final class TableGridWriter {
    private TableGridWriter() {
    }

    public static void write(WordMlWriter writer, Table table) {
        writer.startElement("w:tblGrid");
        Row first = table.getFirstRow();
        for (Object cell : first == null ? new Object[0] : first.cells.toArray()) {
            writer.startElement("w:gridCol");
            // Cells without id 4140, and entries that are not Cells, still produce a gridCol, just
            // without w:w.
            if (cell instanceof Cell && ((Cell) cell).cellFormat.has(4140)) {
                writer.writeIntAttribute((Integer) ((Cell) cell).cellFormat.get(4140), "w:w");
            }
            writer.closeElement(false);
        }
        writer.closeElement(false);
    }
}
