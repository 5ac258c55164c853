/*
 * Reads note reference PLCF items and turns each 16-bit value into a FootnoteRef.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;
import pdf.BinaryStream;

/**
 * The PLCF of note references: where each note is referenced in the main text, with a FootnoteRef
 * item for each.
 */
public final class FootnoteReferenceTable extends DocumentPartWriter {
    public FootnoteReferenceTable(int itemSize, int writerKind) {
        super(itemSize, writerKind);
    }

    @Override
    public Writable readPlcfItem(BinaryStream in) {
        // Consumes two bytes per item from the stream.
        return new FootnoteRef(in.readShort());
    }
}
