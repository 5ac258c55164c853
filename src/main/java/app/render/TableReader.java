package app.render;

/**
 * Reads a table (w:tbl): each paragraph of each cell, row by row, is added to the current part.
 */
public final class TableReader {
    public static void read(ContentContext context) {
        BodyReaders.readParagraphs(context, "tbl");
    }
}
