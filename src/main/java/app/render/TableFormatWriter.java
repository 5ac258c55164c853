/*
 * Emits WordprocessingML property elements for either a table or a row from one format, with the
 * table flag choosing the branch. All values are read up front, and each read tolerates a null
 * format. Only Integer values produce elements, so a missing value or one of another type is left
 * out without notice. The writer comes from the formatting context, and every element opened here
 * is also closed here, so the caller's element nesting is unchanged.
 */
package app.render;

/**
 * Writes table (w:tblPr) or row (w:trPr) properties. Ids: 3090 the table's left indent, 4600
 * the table look flags, 4620 the row height, in twips, 4520 a hidden row end mark.
 */
public final class TableFormatWriter {
    private TableFormatWriter() {
    }

    /**
     * With table, the table properties of the format (a table outside a style gets an automatic
     * width as well); else the row properties, only when one is set.
     */
    public static void write(CharFormat format, boolean table, boolean inStyle, FormattingContext context) {
        // Requires the context to hold a WordMlWriter; the cast fails for any other writer.
        WordMlWriter writer = (WordMlWriter) context.getXmlWriter();
        Object indent = format == null ? null : format.get(3090);
        Object look = format == null ? null : format.get(4600);
        Object height = format == null ? null : format.get(4620);
        // Only a Boolean TRUE hides the row; a null format, a missing id or any other value counts
        // as not hidden.
        boolean hidden = format != null && Boolean.TRUE.equals(format.get(4520));
        if (table) {
            writer.startElement("w:tblPr");
            if (!inStyle) {
                writer.startElement("w:tblW");
                writer.writeIntAttribute(0, "w:w");
                writer.writeAttribute("w:type", "auto");
                writer.closeElement(false);
            }
            if (indent instanceof Integer) {
                writer.startElement("w:tblInd");
                writer.writeIntAttribute((Integer) indent, "w:w");
                writer.writeAttribute("w:type", "dxa");
                writer.closeElement(false);
            }
            if (look instanceof Integer) {
                // The look flags are written as at least four upper-case hex digits, so 0x4A0
                // becomes "04A0".
                writer.writeValElement("w:tblLook", String.format("%04X", (Integer) look));
            }
            writer.closeElement(false);
        } else if (height instanceof Integer || hidden) {
            writer.startElement("w:trPr");
            if (height instanceof Integer) {
                writer.writeIntValElement((Integer) height, "w:trHeight");
            }
            writer.writeOnOffElement("w:hidden", hidden);
            writer.closeElement(false);
        }
    }
}
