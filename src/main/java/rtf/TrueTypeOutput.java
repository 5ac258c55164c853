/*
 * Carries one TrueType font through writing: the table sink it extends receives the tables, and
 * the fields hold the face, post table data, used glyph records and build flags.
 */
package rtf;

import pdf.BuildFlags;
import pdf.FontFace;
import pdf.GlyphRecord;
import pdf.PostTableData;
import pdf.TableSink;

/**
 * The tables of a TrueType font being written for a document, with what the writer knows about it:
 * the face, its post table, the glyph records of the characters used, and build flags. kind says
 * which output it is for (7 PostScript).
 */
public final class TrueTypeOutput extends TableSink {
    public final int kind;
    public FontFace font;
    public PostTableData postTable;
    public GlyphRecord[] glyphs;
    public BuildFlags flags;

    public TrueTypeOutput(int kind) {
        this.kind = kind;
    }
}
