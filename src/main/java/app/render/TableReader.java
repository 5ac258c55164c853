/*
 * Two entry points for reading tables, each handing all the work to a generic paragraph reader
 * along with the element name "tbl" or "table"; cell and row boundaries are not tracked here.
 */
package app.render;

/**
 * Reads a table (w:tbl): each paragraph of each cell, row by row, is added to the current part.
 */
public final class TableReader {
    public static void read(ContentContext context) {
        BodyReaders.readParagraphs(context, "tbl");
    }

    /**
     * Reads the paragraphs of an OpenDocument table (table:table), cell by cell, into table.
     */
    public static void read(OdfReadContext context, BlockList table) {
        ParagraphReader.readBlocks(context, table, "table");
    }
}
