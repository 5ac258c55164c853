/*
 * A PLCF writer for note text positions that adds nothing to DocumentPartWriter beyond its
 * constructor.
 */
package app.render;

import app.docx.writer.DocumentPartWriter;

/**
 * The PLCF of note texts: where each note's text starts in the note story; it has no items, only
 * offsets.
 */
public final class FootnoteTextTable extends DocumentPartWriter {
    public FootnoteTextTable(int itemSize, int writerKind) {
        super(itemSize, writerKind);
    }
}
