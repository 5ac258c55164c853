/*
 * Emits a paragraph mark's run formatting as WordprocessingML, optionally opening the paragraph
 * properties element first. A single shared instance can be kept in the static field, and the kind
 * given at construction distinguishes which marks the writer serves.
 */
package app.render;

/**
 * Writes the formatting of a paragraph mark (w:rPr in w:pPr).
 */
public final class ParagraphMarkWriter {
    /**
     * The writer in use, made on first use.
     */
    public static ParagraphMarkWriter instance;

    /**
     * 0 for the marks of body paragraphs.
     */
    public final int kind;

    public ParagraphMarkWriter(int kind) {
        this.kind = kind;
    }

    /**
     * Writes the mark's formatting when it has any, starting w:pPr first when startProperties is
     * set; returns whether anything was written (the caller closes w:pPr).
     */
    public boolean write(RunProperties properties, Paragraph paragraph, boolean startProperties, FormattingContext context) {
        // Returning here, before startElement, leaves w:pPr unopened when there is nothing to
        // write, and the false result tells the caller so.
        if (properties == null || properties.getCount() == 0) {
            return false;
        }
        if (startProperties) {
            context.getXmlWriter().startElement("w:pPr");
        }
        // The paragraph's own run properties are passed along with the mark's properties to the
        // shared run property writer.
        WordMlFormatWriter.writeRunProperties(properties, paragraph.runProperties, context);
        return true;
    }
}
