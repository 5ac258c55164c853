/*
 * Turns one table-cell element from the XML token stream into row data. When b is true the element
 * is handled as a covered cell: its attributes and children are only matched against
 * TABLE_CELL_ELEMENT_NAMES and reported through warnUnsupported or warnUnexpected. Otherwise a
 * TableCellEntry is built from the value and span attributes and given the named cell style or the
 * row's default. CellParser then fills it, and it is appended to rowContext.cells, followed by
 * entries for the extra columns it spans.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.ListUtil;
import pdf.Strings;
import pdf.XmlToken;
import reader.TokenCursor;

public abstract class TableCellConverter
{
    /**
     * The switches below depend on these positions: 0 to 17 are attribute names, from style-name
     * to number-matrix-rows-spanned, and 18 to 55 are child element names, from scene to
     * user-index.
     */
    public static final ControlWordTable TABLE_CELL_ELEMENT_NAMES = new ControlWordTable(new String[] {"style-name", "boolean-value", "currency", "date-value", "string-value", "time-value", "value", "value-type", "content-validation-name", "formula", "number-columns-repeated", "protect", "protected", "id", "number-columns-spanned", "number-rows-spanned", "number-matrix-columns-spanned", "number-matrix-rows-spanned", "scene", "a", "caption", "circle", "connector", "control", "custom-shape", "ellipse", "frame", "g", "line", "measure", "page-thumbnail", "path", "polygon", "polyline", "rect", "regular-polygon", "annotation", "cell-range-source", "detective", "table", "alphabetical-index", "bibliography", "change", "change-end", "change-start", "h", "illustration-index", "list", "numbered-paragraph", "object-index", "p", "section", "soft-page-break", "table-index", "table-of-content", "user-index"});

    public static void convertTableCell(TableContext context, TableState tableState, RowContext rowContext, boolean b)
    {
        ControlWordTable names = TABLE_CELL_ELEMENT_NAMES;
        if (b) {
            TokenCursor c = context.cursor;
            // Attributes 0 to 13 are reported as unsupported with code 256; anything else, the
            // four span attributes included, is reported as unexpected.
            while (c.nextAttribute(true)) {
                XmlToken xmlToken = (XmlToken) c.token;
                switch (names.indexOf(xmlToken.getLocalName())) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                        context.warnUnsupported(256, "table:covered-table-cell", false);
                        continue;
                    default:
                        context.warnUnexpected("table:covered-table-cell", xmlToken.getLocalName());
                        continue;
                }
            }

            TokenCursor children = context.cursor;
            // Attribute reading must be closed with endAttributes before nextChild walks the
            // children.
            children.endAttributes();
            // Every known child kind, 18 to 55, is reported as unsupported with code 1, so nothing
            // from a covered cell is added to the row.
            while (children.nextChild(0, "covered-table-cell")) {
                XmlToken xmlToken2 = (XmlToken) children.token;
                switch (names.indexOf(xmlToken2.getLocalName())) {
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                    case 54:
                    case 55:
                        context.warnUnsupported(1, "table:covered-table-cell", true);
                        continue;
                    default:
                        context.warnUnexpected("table:covered-table-cell", xmlToken2.getLocalName());
                        continue;
                }
            }
        } else {

            TableCellEntry cellEntry = new TableCellEntry();
            cellEntry.content = new CellBuilder(context.document);
            // Cleared before the attributes are read so that a name left from an earlier element
            // is not used for this cell.
            context.styleName = null;
            XmlToken xmlToken3;

            for (RangeCursor c = context.cursor; c.nextAttribute(true); ) {
                // Attributes taken by handleCommonAttribute are skipped. Of the rest, value is
                // kept as text, the two span attributes are read as ints with their state set to
                // 1, and the listed ones are unsupported with code 256. All others, style-name and
                // child names included, are reported as unexpected.
                if (!context.handleCommonAttribute(c)) {
                    xmlToken3 = ((XmlToken) c.token);
                    switch (names.indexOf(xmlToken3.getLocalName())) {
                        case 5:
                        case 10:
                        case 11:
                        case 13:
                        case 16:
                        case 17:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 7:
                        case 8:
                        case 9:
                        case 12:
                            context.warnUnsupported(256, "table:table-cell", false);
                            // break leaves only the switch; the loop still moves on to the next
                            // attribute, just as continue does.
                            break;
                        case 6:
                            cellEntry.value = xmlToken3.getValue();
                            continue;
                        case 15:
                            cellEntry.rowSpan = c.readInt();
                            cellEntry.rowSpanState = 1;
                            continue;
                        case 14:
                            cellEntry.columnSpan = c.readInt();
                            cellEntry.columnSpanState = 1;
                            continue;
                        default:
                            context.warnUnexpected("table:table-cell", xmlToken3.getLocalName());
                    }
                }
            }

            if (!Strings.isNotEmpty(context.styleName)) {
                context.styleName = rowContext.defaultCellStyle;
            }

            // The lookup may find nothing; only a found style with a non-null format is merged
            // into the cell's properties.
            TableCell tableCell = (TableCell) context.styles.find(context.styleName, "table-cell", context.styleScope, true);
            if (tableCell != null) {
                CharFormat cellFormat = tableCell.format;
                if (cellFormat != null) {
                    cellFormat.merge(cellEntry.content.properties, null);
                }
            }

            Cell cell = cellEntry.content;
            TokenCursor result = context.cursor;
            result.endAttributes();
            // The current token's local name, read after endAttributes, is passed to
            // CellParser.parse along with the cell to fill.
            String s = ((XmlToken) result.token).getLocalName();

            CellParser.parse(context, s, cell);

            // Only the last block is touched; earlier paragraphs keep their 1220.
            if (cell.getLastBlock() instanceof Paragraph && !context.retainAlignment) {
                ((Paragraph) cell.getLastBlock()).properties.clearProperty(1220);
            }

            ListUtil.add(rowContext.cells, cellEntry);
            // The row never grows past the table's column count. In a 5-column table, a cell
            // spanning 3 that is added as the second entry gets extra entries as the third and
            // fourth; added as the fifth entry, it gets none. Each extra entry copies both spans
            // and the row-span state and has column-span state 2.
            int size = tableState.definition.columns.size();

            // add placeholder entries for the columns covered by a spanning cell
            for (int i = 1; i < cellEntry.columnSpan; ++i) {
                if (rowContext.cells.size() >= size) {
                    break;
                }

                TableCellEntry spannedEntry = new TableCellEntry();
                spannedEntry.columnSpanState = 2;
                spannedEntry.rowSpanState = cellEntry.rowSpanState;
                spannedEntry.columnSpan = cellEntry.columnSpan;
                spannedEntry.rowSpan = cellEntry.rowSpan;
                ListUtil.add(rowContext.cells, spannedEntry);
            }
        }
    }
}
