/*
 * Writes an embedded font subset in one of two modes, fixed by the constructor. Mode 0 subsets a
 * TrueType font through FontSubsetter and keeps the glyphs listed in glyphList. Mode 1 subsets a
 * CFF font in writeSubset, and its writeTo wraps that subset in a PostScript resource as hex text.
 * The methods that read the font here open its source and close it in a finally block, so no
 * stream stays open between calls.
 */
package pdf;

import app.render.FontInfo;
import app.render.MultiTypeHolder;
import rtf.TrueTypeOutput;
import truetype.Host;

import java.util.ArrayList;

public final class PsFontWriter extends FontWriterBase {
    /**
     * 0 for the TrueType path and 1 for the CFF and PostScript path, set by whichever constructor
     * runs.
     */
    public final int mode;
    /**
     * The one-argument constructor leaves this false.
     */
    public boolean compressed;

    public PsFontWriter(FontFace fontFace) {
        super(fontFace);
        this.mode = 0;
    }

    public PsFontWriter(FontFace fontFace, boolean compressed) {
        super(fontFace);
        this.mode = 1;
        // prepare() runs before compressed is assigned, so during that call the field still holds
        // false.
        prepare();
        this.compressed = compressed;
    }

    /**
     * Both modes report that the writer is not empty.
     */
    @Override
    public final boolean isEmpty() {
        switch (this.mode) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    /**
     * Mode 0 ignores i and returns the current glyphList count; mode 1 returns i unchanged.
     */
    @Override
    public final int mapGlyph(int i) {
        switch (this.mode) {
            case 0:
                return this.glyphList.count;
            default:
                return i;
        }
    }

    /**
     * Mode 0 reads per-glyph metrics for glyphList from the font's metrics, loca and glyf tables,
     * using the face's metricsFlags. Mode 1 returns an empty map.
     */
    @Override
    public final IntKeyHashMap getGlyphMetrics(MetricsRequest request) {
        switch (this.mode) {
            case 0:
                FontSubsetter fontSubsetter = new FontSubsetter();
                FontFace fontFace = this.font;
                int i = fontFace.metricsFlags;
                ImageList glyphList = this.glyphList;
                ByteStream input = fontFace.source.open();
                try {
                    fontSubsetter.reader = new MultiTypeHolder(input);
                    fontSubsetter.selectFont(fontFace.faceIndex);
                    FontHeadTable readHeadTable = fontSubsetter.readHeadTable();
                    // The last argument is true when the head table's locaFormat is 0, the short
                    // loca offset format.
                    return new Host((MetricsTable) fontSubsetter.reader.first, fontSubsetter.getTable("loca"), fontSubsetter.getTable("glyf"), readHeadTable.locaFormat == 0).collectMetrics(i, glyphList);
                } finally {
                    input.close();
                }
            default:
                return new IntKeyHashMap(0);
        }
    }

    /**
     * Writes the whole subset font. Mode 0 goes through writeSubsetTrueType with SubsetOutput code
     * 0 and the compressed flag; mode 1 goes through writeSubset.
     */
    @Override
    public final void writeFull(ByteStream stream) {
        switch (this.mode) {
            case 0:
                FontSubsetter fontSubsetter = new FontSubsetter();
                SubsetOutput output = new SubsetOutput((byte) 0, 0);
                ImageList glyphIds = this.glyphIds;
                boolean compressed = this.compressed;
                fontSubsetter.writeSubsetTrueType(this.font, glyphIds, this.glyphList, stream, output, compressed);
                return;
            default:
                writeSubset(stream, new SubsetOutput((byte) 0, 0));
                return;
        }
    }

    /**
     * Mode 0 builds the TrueType subset here from the glyph, metrics and hinting tables. Mode 1
     * writes a PostScript wrapper around the output of writeFull.
     */
    @Override
    public final void writeTo(ByteStream stream) {
        switch (this.mode) {
            case 0:
                FontSubsetter fontSubsetter = new FontSubsetter();
                ImageList imageList = this.glyphIds;
                FontFace fontFace = this.font;
                // The null checks on the font and the destination run before the source is opened.
                if (fontFace == null) {
                    throw new NullPointerException("font");
                }
                ImageList imageList2 = this.glyphList;
                if (stream == null) {
                    throw new NullPointerException("dstStream");
                }
                ByteStream input = fontFace.source.open();
                try {
                    fontSubsetter.reader = new MultiTypeHolder(input);
                    fontSubsetter.selectFont(fontFace.faceIndex);
                    PostTableData readPostTable = fontSubsetter.readPostTable();
                    GlyphRecord[] glyphRecords = DocumentVisitor.toGlyphRecords(imageList);
                    TrueTypeOutput output = new TrueTypeOutput(7);
                    // 65536 is replaced below by the version read from the font, so only the later
                    // assignment takes effect.
                    output.version = 65536;
                    output.font = fontFace;
                    output.postTable = readPostTable;
                    output.glyphs = glyphRecords;
                    output.flags = new BuildFlags(true);
                    output.version = ((FontInfo) fontSubsetter.reader.second).version;
                    fontSubsetter.rebuildGlyphTables(imageList, imageList2, output);
                    fontSubsetter.copyMetricsTables(output, false);
                    // fpgm, prep and cvt are the TrueType hinting program and data tables.
                    fontSubsetter.copyTable(output, "fpgm");
                    fontSubsetter.copyTable(output, "prep");
                    fontSubsetter.copyTable(output, "cvt ");
                    output.writeTo(stream);
                    return;
                } finally {
                    input.close();
                }
            default:
                // Spaces are removed because a space would end the PostScript name token.
                String replace = this.font.getName().replace(" ", "");
                LineWriter writer = new LineWriter(stream);
                writer.writeLine("/FontSetInit /ProcSet findresource begin");
                byte[] data = null;
                // The body is buffered first because its byte count must be written before it. The
                // buffer holds a StartData line followed by the output of writeFull, and the count
                // covers both.
                MemoryStream buffer = new MemoryStream(0);
                try {
                    LineWriter dataWriter = new LineWriter(buffer);
                    dataWriter.writeLine("StartData");
                    dataWriter.finish(true, true);
                    writeFull(buffer);
                    data = buffer.toByteArray();
                } finally {
                    buffer.close();
                }
                writer.writeLine(Strings.format("/{0} {1}", replace, Integer.valueOf(data.length)));
                writer.writeLine("currentfile /ASCIIHexDecode filter cvx exec");
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two hex digits, with a CRLF after every 36 bytes. For example,
                // 80 bytes give lines of 36, 36 and 8 bytes, and each full line is 72 characters.
                for (int i = 0; i < data.length; i++) {
                    if (i > 0 && i % 36 == 0) {
                        sb.append("\r\n");
                    }
                    ListUtil.appendFormat(sb, "{0:x2}", Integer.valueOf(data[i] & 255));
                }
                writer.writeLine(sb.toString());
                // '>' marks the end of the ASCIIHexDecode data.
                writer.writeLine(">");
                writer.finish(true, true);
                return;
        }
    }

    /**
     * Same as writeFull, except that SubsetOutput gets code 1 and the target is a memory buffer.
     */
    @Override
    public final void emit(MemoryStream buffer) {
        switch (this.mode) {
            case 0:
                FontSubsetter fontSubsetter = new FontSubsetter();
                SubsetOutput output = new SubsetOutput((byte) 0, 1);
                ImageList glyphIds = this.glyphIds;
                boolean compressed = this.compressed;
                fontSubsetter.writeSubsetTrueType(this.font, glyphIds, this.glyphList, buffer, output, compressed);
                return;
            default:
                writeSubset(buffer, new SubsetOutput((byte) 0, 1));
                return;
        }
    }

    /**
     * Subsets a CFF font. It copies glyphList into a glyph set and asks the CFF table which glyphs
     * are used. Every other entry is replaced with EMPTY_ENTRY, so all entry indices stay in
     * place. Depending on compressed, it then writes either the bare CFF data or a full font that
     * also carries the metrics tables.
     */
    public void writeSubset(ByteStream stream, OutlineWriter output) {
        try {
            ImageList imageList = new ImageList();
            int i = 0;
            while (true) {
                ImageList imageList2 = this.glyphList;
                if (i >= imageList2.count) {
                    FontSubsetter fontSubsetter = new FontSubsetter();
                    FontFace fontFace = this.font;
                    if (fontFace == null) {
                        throw new NullPointerException("font");
                    }
                    if (stream == null) {
                        throw new NullPointerException("dstStream");
                    }
                    ByteStream input = fontFace.source.open();
                    try {
                        fontSubsetter.reader = new MultiTypeHolder(input);
                        fontSubsetter.selectFont(fontFace.faceIndex);
                        // The output takes the font's own version before any table is written.
                        output.setVersion(((FontInfo) fontSubsetter.reader.second).version);
                        CffFont readCffTable = fontSubsetter.readCffTable();
                        ImageList usedGlyphs = readCffTable.collectUsedGlyphs(imageList);
                        ArrayList arrayList = new ArrayList();
                        for (int i2 = 0; i2 < ((EntryList) readCffTable.entries).count; i2++) {
                            ListUtil.add(arrayList, usedGlyphs.contains(i2) ? ((EntryList) readCffTable.entries).get(i2) : CffFont.EMPTY_ENTRY);
                        }
                        readCffTable.entries = new EntryList(arrayList);
                        if (this.compressed) {
                            readCffTable.write(new OutputAdapter(stream));
                        } else {
                            fontSubsetter.writeCffTables((CffTable) readCffTable, output);
                            fontSubsetter.copyMetricsTables(output, false);
                            output.writeTo(stream);
                        }
                    } finally {
                        input.close();
                    }
                    return;
                } else {
                    int glyph = imageList2.get(i);
                    // Each glyph is added as a one-value range from glyph to glyph.
                    imageList.addRange(glyph, glyph);
                    i++;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions from the font stream pass through as they are, without being
            // wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
