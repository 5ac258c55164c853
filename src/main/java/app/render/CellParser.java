/*
 * Single static pass over the children of a cell element that turns p and h elements into
 * paragraph blocks, in document order.
 */
package app.render;

import pdf.XmlToken;

/**
 * Reads the content of a table cell element: each paragraph (p) or heading (h) becomes a
 * paragraph block holding its text; other content is passed over.
 */
public final class CellParser {
    public static void parse(TableContext context, String elementName, Cell cell) {
        RangeCursor cursor = context.cursor;
        while (cursor.nextChild(0, elementName)) {
            String name = ((XmlToken) cursor.token).getLocalName();
            if (name.equals("p") || name.equals("h")) {
                // Only a CellBuilder carries a document; any other cell gets paragraphs built with
                // a null model.
                LayoutDocument document = cell instanceof CellBuilder ? ((CellBuilder) cell).document : null;
                Paragraph paragraph = new Paragraph(document != null ? document.model : null);
                paragraph.append(cursor.readText());
                cell.blocks.add(paragraph);
            } else {
                // Any other element, such as a table inside the cell, is skipped and adds no block
                // at this level.
                cursor.skipElement();
            }
        }
    }
}
