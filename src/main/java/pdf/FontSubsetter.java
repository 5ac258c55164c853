/*
 * Parses a TrueType or OpenType font, or one face inside a collection, into FontFace and FontEntry
 * records, and writes subset or copied sfnt tables for embedding. Every entry point first wraps a
 * ByteStream in a MultiTypeHolder and then calls selectFont or isValidFont, which point the
 * holder's table directory at a single face. The read helpers then call seekTable and parse from
 * the shared FontDataReader, so each parse depends on the position that seek leaves. readFont
 * caches the parsed tables in the public fields, and writeEotHeader depends on those cached
 * fields.
 */
package pdf;

import app.render.MultiTypeHolder;
import app.render.SfntHeader;
import colr.LayerRecord;
import common.CffReader;
import common.IntTriple;
import subset.GlyphTrimmer;
import truetype.GlyphLoader;

import java.util.ArrayList;

/**
 * One instance holds one parse session: every top-level call overwrites the reader and the cached
 * table fields, so interleaving calls on the same instance mixes their state.
 */
public final class FontSubsetter {
    /**
     * Wraps the font stream: first is cast to the FontDataReader used for all reads, second to the
     * SfntHeader and third to the TableDirectory of the currently selected face.
     */
    public MultiTypeHolder reader;
    public HeadTable headTable;
    public HheaTable hheaTable;
    /**
     * Null when the face has no vhea table. It reuses the horizontal header type because the two
     * layouts are read field for field the same way.
     */
    public HheaTable vheaTable;
    public MaxpTable maxpTable;
    public NameTable nameTable;
    public Os2Table os2Table;
    public HmtxTable hmtxTable;
    /**
     * Holds only vertical advance heights and the trailing bearing array, because readFont skips
     * each long entry's top side bearing.
     */
    public HmtxTable vmtxTable;
    public CmapTable cmapTable;
    public PostTable postTable;
    /**
     * Set by selectFont when the data starts with a collection header, even if no face in it is
     * later matched.
     */
    public boolean ttcFont;
    /**
     * Position of the matched face within the collection. It stays 0 for a single-face file.
     */
    public int ttcIndex;

    /**
     * Builds a glyph loader for the face the reader currently points at. The head table is read
     * first because its indexToLocFormat decides whether loca entries are 16-bit (format 0) or
     * 32-bit, and the loader needs that before it can locate any glyph.
     */
    public static GlyphLoader createGlyphLoader(MultiTypeHolder reader) {
        reader.seekTable("head");
        final FontDataReader data = (FontDataReader) reader.first;
        final HeadTable head = HeadTable.read(data);
        final TableRecord loca = (TableRecord) ((TableDirectory) reader.third).get("loca");
        final TableRecord glyf = (TableRecord) ((TableDirectory) reader.third).get("glyf");
        return new GlyphLoader(data, loca, glyf, head.indexToLocFormat == 0);
    }

    /**
     * Returns the directory record for a table tag. Unlike a plain directory lookup, it throws
     * IllegalStateException naming the tag when the table is absent, so callers such as
     * rebuildGlyphTables never receive null.
     */
    public final TableRecord getTable(final String table)
    {
        final TableRecord rec = (TableRecord) ((TableDirectory) this.reader.third).get(table);
        if (rec == null) {
            throw new IllegalStateException(Strings.format("Cannot find table '{0}' in the font file.", table));
        }
        return rec;
    }

    /**
     * Points the reader at one face. For a collection it scans the faces in order, reads each name
     * table and picks the first face whose full names contain fontName. For a single font it
     * validates the face at offset 0. Any failure throws IllegalStateException.
     */
    public final void selectFont(final String fontName) {
        this.ttcFont = false;
        this.ttcIndex = 0;
        // Reads the collection header, when there is one, from the shared data reader.
        final IndexTable offsets = new IndexTable((FontDataReader) this.reader.first);
        if (offsets.isCollection()) {
            this.ttcFont = true;
            for (int i = 0; i < offsets.count; ++i) {
                ((FontDataReader) offsets.reader).stream.base.seek(((int[]) offsets.offsets)[i] & 0xFFFFFFFFL);
                // Reloads the sfnt header and table directory for this face, so the following
                // seekTable("name") resolves inside it.
                this.reader.isValidSfnt();
                this.reader.seekTable("name");
                this.nameTable = NameTable.read((FontDataReader) this.reader.first);
                // The first face with a matching full name wins, and later faces are never
                // examined.
                for (final Object name : (ArrayList) this.nameTable.fullNames) {
                    if (Strings.equals(fontName, (String) name, false)) {
                        this.ttcIndex = i;
                        // Re-reads the directory at the same offset and also requires outline
                        // tables. A matched face without them throws instead of moving on to
                        // another face.
                        if (this.isValidFont(((int[]) offsets.offsets)[i] & 0xFFFFFFFFL)) {
                            return;
                        }
                        throw new IllegalStateException("The TTC font is invalid.");
                    }
                }
            }
            // Reached only when no face in the collection carries the requested full name.
            throw new IllegalStateException("The TTC font is invalid.");
        }
        // A single font must have a valid sfnt header at offset 0 plus either glyf and loca or a
        // CFF table.
        if (!this.isValidFont(0L)) {
            throw new IllegalStateException("The file is not recognized as a TTF or TTC font.");
        }
    }

    /**
     * Writes an EOT header for the current face and returns the base stream position after the
     * last byte. It reads headTable, os2Table and nameTable, so those must already be loaded, as
     * readFont does.
     */
    public final int writeEotHeader(final BinaryStream out, final FontFace font, final byte[] rootString) {
        // Appends a NUL character so the encoded family bytes, and the length written for them
        // below, include the terminator. The style strings carry one in their literals.
        final String familyName = Strings.format("{0}{1}", font.familyName, '\0');
        final byte[] familyBytes = Encoding.getEncoding(1200).getBytes(familyName);
        // getStyle is tested as bit 0 (value 1) for bold and bit 1 (value 2) for italic. A style
        // of 3 selects "BoldItalic\0", and a style of 0 selects "Regular\0".
        final int style = this.os2Table.getStyle();
        final int italic = style & 2;
        byte[] styleBytes;
        if (italic != 0 && (style & 1) != 0) {
            styleBytes = Encoding.getEncoding(1200).getBytes("BoldItalic\0");
        }
        else if (italic != 0) {
            styleBytes = Encoding.getEncoding(1200).getBytes("Italic\0");
        }
        else if ((style & 1) != 0) {
            styleBytes = Encoding.getEncoding(1200).getBytes("Bold\0");
        }
        else {
            styleBytes = Encoding.getEncoding(1200).getBytes("Regular\0");
        }
        // Version and full name are encoded as they are, with no terminator added.
        final byte[] versionBytes = Encoding.getEncoding(1200).getBytes((String) this.nameTable.version);
        final byte[] fullNameBytes = Encoding.getEncoding(1200).getBytes(font.fullName);
        // total size and font data size are written as zero
        out.writeInt32(0);
        out.writeInt32(0);
        out.writeInt32(131074);
        out.writeInt32(0);
        // Copies the Panose bytes as stored, which is the 10 bytes that readOs2Table reads.
        final byte[] panose = this.os2Table.panose.bytes;
        out.base.write(panose, 0, panose.length);
        final Version codePages = this.os2Table.codePageRange;
        final IntByteMap charsets = Version.charsets;
        final int firstRange = codePages.range1;
        byte charset;
        // The lookup key is the whole first code-page word, so it must match exactly. A range1
        // that has several bits set and no entry of its own falls back to charset 1.
        if (charsets.indexOfKey(firstRange) >= 0) {
            final int index = charsets.indexOfKey(firstRange);
            charset = index >= 0 ? charsets.values[index] : (byte) 0;
        }
        else {
            charset = 1;
        }
        out.writeByte(charset);
        // This byte comes from fsSelection bit 0 alone, independent of the style name chosen
        // above.
        out.writeByte((byte) ((this.os2Table.fsSelection & 1) == 0 ? 0 : 1));
        // weightClass is masked to its unsigned 16-bit value before it is written as a 32-bit
        // field.
        out.writeInt32(this.os2Table.weightClass & 0xFFFF);
        out.writeInt16(this.os2Table.fsType);
        // magic number
        out.writeInt16((short) 20556);
        out.writeInt32(this.os2Table.unicodeRange.range1);
        out.writeInt32(this.os2Table.unicodeRange.range2);
        out.writeInt32(this.os2Table.unicodeRange.range3);
        out.writeInt32(this.os2Table.unicodeRange.range4);
        out.writeInt32(this.os2Table.codePageRange.range1);
        out.writeInt32(this.os2Table.codePageRange.range2);
        // The checksum adjustment is copied from the source head table, not recomputed.
        out.writeInt32(this.headTable.checkSumAdjustment);
        out.writeInt32(0);
        out.writeInt32(0);
        out.writeInt32(0);
        out.writeInt32(0);
        // Each string field that follows is written as a zero 16-bit pad, a 16-bit byte length,
        // then the bytes. The length is cast to short, so a field longer than 32767 bytes is
        // written with a wrapped length.
        out.writeInt16((short) 0);
        out.writeInt16((short) familyBytes.length);
        final ByteStream base = out.base;
        base.write(familyBytes, 0, familyBytes.length);
        out.writeInt16((short) 0);
        out.writeInt16((short) styleBytes.length);
        base.write(styleBytes, 0, styleBytes.length);
        out.writeInt16((short) 0);
        out.writeInt16((short) versionBytes.length);
        base.write(versionBytes, 0, versionBytes.length);
        out.writeInt16((short) 0);
        out.writeInt16((short) fullNameBytes.length);
        base.write(fullNameBytes, 0, fullNameBytes.length);
        out.writeInt16((short) 0);
        out.writeInt16((short) rootString.length);
        base.write(rootString, 0, rootString.length);
        // Sums the root string bytes as unsigned values modulo 2^32. For bytes {0x41, 0x42} the
        // sum is 0x83, and the written value is 0x83 XORed with the constant on the next line.
        int checksum = 0;
        for (int k = 0; k < rootString.length; k++) {
            checksum = (int) ((checksum & 0xFFFFFFFFL) + (rootString[k] & 0xFF));
        }
        out.writeInt32((int) (checksum & 0xFFFFFFFFL ^ 0x50475342L));
        out.writeInt32(1252);
        out.writeInt16((short) 0);
        out.writeInt16((short) 0);
        out.writeInt32(0);
        out.writeInt32(0);
        // The returned position equals the header size only when the stream was at 0 when the call
        // began.
        return (int) base.getPosition();
    }

    /**
     * Loads every table that the renderer needs from the named face and derives the FontFace. Its
     * results are metrics, a glyph table with char-to-glyph mappings and mapper chain, CFF and CID
     * details, symbol remaps and style flags. All cached table fields are overwritten along the
     * way.
     */
    public final FontFace readFont(final ByteStream rs, final String fontName) {
        this.reader = new MultiTypeHolder(rs);
        // Must run before any table read so that seekTable resolves inside the selected face.
        this.selectFont(fontName);
        this.headTable = this.readHeadTable();
        this.reader.seekTable("name");
        this.nameTable = NameTable.read((FontDataReader) this.reader.first);
        this.os2Table = this.readOs2Table();
        this.reader.seekTable("hhea");
        final FontDataReader hheaData = (FontDataReader) this.reader.first;
        // The horizontal header is parsed field by field in file order. Only version 65536
        // (0x00010000) is accepted.
        final HheaTable horizontal = new HheaTable(1);
        horizontal.version = hheaData.readUInt32();
        if (horizontal.version != 65536) {
            throw new UnsupportedOperationException("Unsupported font head version.");
        }
        horizontal.ascender = hheaData.readInt16();
        horizontal.descender = hheaData.readInt16();
        horizontal.lineGap = hheaData.readInt16();
        horizontal.advanceMax = hheaData.readUInt16();
        horizontal.minLeadingBearing = hheaData.readInt16();
        horizontal.minTrailingBearing = hheaData.readInt16();
        horizontal.maxExtent = hheaData.readInt16();
        horizontal.caretSlopeRise = hheaData.readInt16();
        horizontal.caretSlopeRun = hheaData.readInt16();
        horizontal.caretOffset = hheaData.readInt16();
        horizontal.reserved1 = hheaData.readInt16();
        horizontal.reserved2 = hheaData.readInt16();
        horizontal.reserved3 = hheaData.readInt16();
        horizontal.reserved4 = hheaData.readInt16();
        horizontal.metricDataFormat = hheaData.readInt16();
        // The count is read unsigned but stored in a short field, which is why later uses mask it
        // with 0xFFFF.
        horizontal.numberOfMetrics = hheaData.readUInt16();
        this.hheaTable = horizontal;
        // vhea is optional, and indexOf returns a negative value when the table is absent.
        final int vheaIndex = ((TableDirectory) this.reader.third).indexOf("vhea");
        HmtxTable vmtx = null;
        HheaTable vertical;
        if (vheaIndex >= 0) {
            this.reader.seekTable("vhea");
            final FontDataReader vheaData = (FontDataReader) this.reader.first;
            vertical = new HheaTable(0);
            final int vheaVersion = vheaData.readUInt32();
            vertical.version = vheaVersion;
            // Accepts vertical header versions 65536 (0x00010000) and 69632 (0x00011000) and
            // rejects any other.
            if (vheaVersion != 65536 && vheaVersion != 69632) {
                throw new UnsupportedOperationException("Unsupported font vertical header version.");
            }
            vertical.ascender = vheaData.readInt16();
            vertical.descender = vheaData.readInt16();
            vertical.lineGap = vheaData.readInt16();
            vertical.advanceMax = vheaData.readUInt16();
            vertical.minLeadingBearing = vheaData.readInt16();
            vertical.minTrailingBearing = vheaData.readInt16();
            vertical.maxExtent = vheaData.readInt16();
            vertical.caretSlopeRise = vheaData.readInt16();
            vertical.caretSlopeRun = vheaData.readInt16();
            vertical.caretOffset = vheaData.readInt16();
            vertical.reserved1 = vheaData.readInt16();
            vertical.reserved2 = vheaData.readInt16();
            vertical.reserved3 = vheaData.readInt16();
            vertical.reserved4 = vheaData.readInt16();
            vertical.metricDataFormat = vheaData.readInt16();
            vertical.numberOfMetrics = vheaData.readUInt16();
        }
        else {
            vertical = null;
        }
        this.vheaTable = vertical;
        this.reader.seekTable("maxp");
        final FontDataReader maxpData = (FontDataReader) this.reader.first;
        final MaxpTable maxp = new MaxpTable();
        final int maxpVersion = maxpData.readUInt32();
        maxp.version = maxpVersion;
        maxp.numGlyphs = maxpData.readUInt16();
        // Version 20480 (0x00005000) carries only numGlyphs. Version 65536 adds the thirteen
        // TrueType limits, and any other version throws.
        if (maxpVersion != 20480) {
            if (maxpVersion != 65536) {
                throw new UnsupportedOperationException("Unsupported maximum profile version.");
            }
            maxp.maxPoints = maxpData.readUInt16();
            maxp.maxContours = maxpData.readUInt16();
            maxp.maxCompositePoints = maxpData.readUInt16();
            maxp.maxCompositeContours = maxpData.readUInt16();
            maxp.maxZones = maxpData.readUInt16();
            maxp.maxTwilightPoints = maxpData.readUInt16();
            maxp.maxStorage = maxpData.readUInt16();
            maxp.maxFunctionDefs = maxpData.readUInt16();
            maxp.maxInstructionDefs = maxpData.readUInt16();
            maxp.maxStackElements = maxpData.readUInt16();
            maxp.maxSizeOfInstructions = maxpData.readUInt16();
            maxp.maxComponentElements = maxpData.readUInt16();
            maxp.maxComponentDepth = maxpData.readUInt16();
        }
        this.maxpTable = maxp;
        final short numberOfHMetrics = this.hheaTable.numberOfMetrics;
        final short numGlyphs = maxp.numGlyphs;
        this.reader.seekTable("hmtx");
        // The masks undo the sign that the short fields would give to counts of 32768 or more
        // before they size the metric arrays.
        this.hmtxTable = new HmtxTable((FontDataReader) this.reader.first, numberOfHMetrics & 0xFFFF, numGlyphs & 0xFFFF);
        final HheaTable vhea = this.vheaTable;
        if (vhea != null) {
            final short numberOfVMetrics = vhea.numberOfMetrics;
            final short glyphTotal = this.maxpTable.numGlyphs;
            // Vertical metrics are loaded only when both vhea and vmtx exist. With vhea but no
            // vmtx, vmtxTable is set to null.
            if (((TableDirectory) this.reader.third).indexOf("vmtx") >= 0) {
                this.reader.seekTable("vmtx");
                final FontDataReader vmtxData = (FontDataReader) this.reader.first;
                final int metricCount = numberOfVMetrics & 0xFFFF;
                final int totalGlyphs = glyphTotal & 0xFFFF;
                vmtx = new HmtxTable(4, false);
                vmtx.values = new VerticalMetric[metricCount];
                final VerticalMetric[] vmetrics = (VerticalMetric[]) vmtx.values;
                for (int k = 0; k < vmetrics.length; ++k) {
                    final VerticalMetric metric = new VerticalMetric();
                    metric.advanceHeight = vmtxData.readInt16();
                    // top side bearing is skipped
                    vmtxData.readInt16();
                    vmetrics[k] = metric;
                }
                // The bearing array covers the glyphs past the long metrics: 300 glyphs with 250
                // metrics give 50 entries. A metric count larger than the glyph count makes this
                // size negative, which throws.
                vmtx.extra = new short[totalGlyphs - metricCount];
                final short[] bearings = (short[]) vmtx.extra;
                for (int k = 0; k < bearings.length; ++k) {
                    bearings[k] = vmtxData.readInt16();
                }
            }
            this.vmtxTable = vmtx;
        }
        this.cmapTable = this.readCmapTable();
        this.postTable = this.readPostTable();
        final FontFace font = new FontFace();
        font.isCollection = this.ttcFont;
        // The four-character tag "CFF " includes a trailing space, so "CFF" would not match.
        if (((TableDirectory) this.reader.third).indexOf("CFF ") >= 0) {
            font.isCff = true;
            final CffTable cff = this.readCffTable();
            font.isCid = cff.isCidFont();
            if (cff.isCidFont()) {
                // For CID-keyed data, the charset list that readCffTable builds (glyph index to
                // charset value) becomes the font's CID map.
                font.cidMap = (ImageList) ((HmtxTable) cff.charset).values;
            }
        }
        final HeadTable head = this.headTable;
        font.unitsPerEm = (head.unitsPerEm & 0xFFFF);
        font.xMin = head.xMin;
        font.yMin = head.yMin;
        font.xMax = head.xMax;
        font.yMax = head.yMax;
        final NameTable names = this.nameTable;
        font.familyName = (String) names.familyName;
        font.fullName = (String) names.fullName;
        // An empty PostScript name falls back to the full name.
        font.postScriptName = ((Strings.isNotEmpty((String) names.postScriptName) ? (String) names.postScriptName : (String) names.fullName));
        final Os2Table os2 = this.os2Table;
        final short typoA = os2.typoAscender;
        final short typoD = os2.typoDescender;
        // The descender is negative, so it is negated for the triple. Ascender 800, descender -200
        // and gap 90 give (800, 200, 1090).
        final int typoGlyphHeight = typoA - typoD + os2.typoLineGap;
        font.typoMetrics = new IntTriple(typoA, -typoD, typoGlyphHeight);
        final HheaTable hhea = this.hheaTable;
        // Adds the part of the hhea line gap that the Windows extent does not already cover. With
        // lineGap 200, winAscent 1000, winDescent 300, ascender 1000 and descender -250, the extra
        // is max(0, 200 - (1300 - 1250)) = 150, so the height becomes 1450.
        final int absoluteGlyphHeight = Math.max(0, hhea.lineGap - (os2.winAscent + os2.winDescent - (hhea.ascender - hhea.descender)));
        // CFF faces never get the extra gap.
        final int n = font.isCff ? 0 : absoluteGlyphHeight;
        font.winMetrics = new IntTriple(os2.winAscent, os2.winDescent, os2.winAscent + os2.winDescent + n);
        font.useTypoMetrics = Strings.hasFlag(os2.fsSelection, (short)128);
        // Typographic metrics are used only when fsSelection bit 7 (value 128) is set and the face
        // is not CFF. useTypoMetrics records the bit either way.
        font.metrics = ((Strings.hasFlag(this.os2Table.fsSelection, (short)128) && !font.isCff) ? font.typoMetrics : font.winMetrics);
        // Converts the caret slope to degrees. Rise 1 and run 0 give 0. Rise 1000 and run 212 give
        // about -11.97, so a rightward slant yields a negative angle.
        font.italicAngle = (float)(-Math.atan2(this.hheaTable.caretSlopeRun, this.hheaTable.caretSlopeRise) * 180.0 / 3.141592653589793);
        font.subscriptYOffset = this.os2Table.subscriptYOffset;
        font.superscriptYOffset = this.os2Table.superscriptYOffset;
        font.styleFlags = this.computeFlags();
        font.capHeight = this.os2Table.capHeight;
        font.avgCharWidth = this.os2Table.avgCharWidth;
        // A face counts as symbolic when its cmap says so or when bit 31 of the first code-page
        // word is set.
        font.isSymbolic = (this.cmapTable.isSymbol() || ((long)this.os2Table.codePageRange.range1 & 2147483648L) != 0x0L);
        final CmapTable cmap = this.cmapTable;
        final HmtxTable hmtxTable = this.hmtxTable;
        final HmtxTable vmtxTable = this.vmtxTable;
        final int glyphCount = this.maxpTable.numGlyphs & 0xFFFF;
        final GlyphTable metrics = new GlyphTable(1);
        metrics.charToGlyph = new SparseList(0);
        metrics.byIndex = new SparseList(0);
        metrics.mappers = new ArrayList<>();
        // Builds one GlyphMetric per glyph index with the horizontal advance. The vertical advance
        // comes from vmtx when present, and otherwise the horizontal advance is used for both.
        for (int ii = 0; ii < glyphCount; ++ii) {
            final LongHorMetric hm = hmtxTable.getMetric(ii);
            GlyphMetric met;
            if (vmtxTable != null) {
                final VerticalMetric[] vmetrics = (VerticalMetric[]) vmtxTable.values;
                VerticalMetric vm;
                if (ii < vmetrics.length) {
                    vm = vmetrics[ii];
                }
                else {
                    final VerticalMetric lastvm = vmetrics[vmetrics.length - 1];
                    final short vbearing = ((short[]) vmtxTable.extra)[ii - vmetrics.length];
                    vm = new VerticalMetric();
                    vm.advanceHeight = lastvm.advanceHeight;
                }
                met = new GlyphMetric(ii, hm.advanceWidth, vm.advanceHeight);
            }
            else {
                met = new GlyphMetric(ii, hm.advanceWidth, hm.advanceWidth);
            }
            ((SparseList) metrics.byIndex).put(false, met, met.index);
        }
        // Glyph 0 serves as the notdef glyph.
        metrics.notDef = (GlyphMetric) ((SparseList) metrics.byIndex).get(0);
        // Code 65535 is pointed at glyph 0 before the cmap entries are applied, and the cmap
        // entries are applied after it.
        metrics.mapChar(65535, 0);
        for (int i = 0; i < cmap.mapping.size; ++i) {
            metrics.mapChar(cmap.mapping.keyAt(i), (Integer) cmap.mapping.valueAt(i));
        }
        font.glyphs = metrics;
        // The mapper chain is ordered: symbol mappers first when they apply, then the default
        // mapper, then an optional custom mapper.
        final ArrayList recodings = new ArrayList<>();
        // Only symbolic faces that are not flagged as symbol or dingbats get these mappers.
        // Flagged faces are remapped through SymbolTables further down.
        if (font.isSymbolic && !this.os2Table.isSymbolFont() && !this.os2Table.isDingbatsFont() && !this.os2Table.isExtendedDingbatsFont()) {
            Lists.add(recodings, new SymbolCharMapper(SymbolCharMapper.DEFAULT));
            Lists.add(recodings, new SymbolFallbackMapper(SymbolFallbackMapper.DEFAULT));
        }
        Lists.add(recodings, new DefaultCharMapper(DefaultCharMapper.DEFAULT));
        final String family = font.familyName;
        // The custom mapper is skipped for families starting with any listed prefix or containing
        // "MS". It also needs MapperSettings enabled and not in legacy mode.
        if (!family.startsWith("Adobe") && !family.startsWith("Arial") && !family.startsWith("Times") && !family.startsWith("Microsoft") && !family.startsWith("Tahoma") && !family.startsWith("Courier") && !family.startsWith("Comic") && !family.startsWith("Verdana") && !family.startsWith("Webdings") && !family.startsWith("Calibri") && !family.startsWith("Cambria") && !family.startsWith("Comic") && !family.startsWith("Georgia") && !family.startsWith("Segoe") && !family.startsWith("FangSong") && !family.startsWith("SimSun") && !family.startsWith("Symbol") && !family.startsWith("Trebuchet") && !family.startsWith("Yu") && !family.contains("MS") && MapperSettings.isEnabled() && !MapperSettings.isLegacyMode()) {
            Lists.add(recodings, new CustomFontMapper(CustomFontMapper.DEFAULT));
        }
        metrics.mappers = recodings;
        // Color layers are read only when both COLR and CPAL are present.
        if (((TableDirectory) this.reader.third).indexOf("COLR") >= 0 && ((TableDirectory) this.reader.third).indexOf("CPAL") >= 0) {
            this.reader.seekTable("COLR");
            final FontDataReader colr = (FontDataReader) this.reader.first;
            // The offsets in the COLR header are relative to this start position.
            final long colrStart = colr.stream.base.getPosition();
            // version
            colr.readUInt16();
            final int baseGlyphCount = colr.readUInt16() & 0xFFFF;
            final int baseGlyphOffset = colr.readInt32();
            final int layerOffset = colr.readInt32();
            final int layerCount = colr.readUInt16() & 0xFFFF;
            final BinaryStream colrStream = colr.stream;
            // Each base glyph record is three unsigned 16-bit values: glyph index, first layer
            // index and layer count, kept in an IntTriple.
            colrStream.base.seek(baseGlyphOffset + colrStart);
            final IntTriple[] baseGlyphs = new IntTriple[baseGlyphCount];
            for (int i = 0; i < baseGlyphCount; ++i) {
                final IntTriple record = new IntTriple();
                record.first = (colr.readUInt16() & 0xFFFF);
                record.second = (colr.readUInt16() & 0xFFFF);
                record.third = (colr.readUInt16() & 0xFFFF);
                baseGlyphs[i] = record;
            }
            colrStream.base.seek(colrStart + layerOffset);
            final LayerRecord[] layers = new LayerRecord[layerCount];
            for (int j = 0; j < layerCount; ++j) {
                // The first field of each layer record is skipped, and only its palette index is
                // kept.
                final LayerRecord layer = new LayerRecord(1);
                colr.readUInt16();
                layer.paletteIndex = (colr.readUInt16() & 0xFFFF);
                layers[j] = layer;
            }
            this.reader.seekTable("CPAL");
            final FontDataReader cpal = (FontDataReader) this.reader.first;
            // The CPAL color record offset is relative to this start position.
            final long cpalStart = cpal.stream.base.getPosition();
            cpal.readUInt16();
            final int numPaletteEntries = cpal.readUInt16() & 0xFFFF;
            // The two skipped counts are not used. Only the first entry of the palette index array
            // is read, so only that one palette's colors are loaded.
            cpal.readUInt16();
            cpal.readUInt16();
            final int firstColorRecordOffset = cpal.readInt32();
            final int colorRecordIndex = cpal.readUInt16() & 0xFFFF;
            final BinaryStream cpalStream = cpal.stream;
            // Each color record is 4 bytes, so a first index of 16 starts 64 bytes past the color
            // record offset.
            cpalStream.base.seek(cpalStart + firstColorRecordOffset + colorRecordIndex * 4);
            final ArgbColor[] colors = new ArgbColor[numPaletteEntries];
            for (int k = 0; k < numPaletteEntries; ++k) {
                // Bytes are stored blue, green, red, alpha and are reordered into the ArgbColor
                // constructor as alpha, red, green, blue.
                final byte b = cpalStream.readByte();
                final byte g = cpalStream.readByte();
                final byte r = cpalStream.readByte();
                final byte a = cpalStream.readByte();
                colors[k] = new ArgbColor(a & 0xFF, r & 0xFF, g & 0xFF, b & 0xFF);
            }
            for (int k = 0; k < baseGlyphCount; ++k) {
                final IntTriple entry = baseGlyphs[k];
                final ArrayList layerList = new ArrayList<>(entry.third);
                for (int j2 = 0; j2 < entry.third; ++j2) {
                    final int layerIndex = entry.second + j2;
                    // Layer indexes only grow within a glyph, so once one falls outside the layer
                    // array the remaining ones do too, and the loop stops.
                    if (layerIndex < 0 || layerIndex >= layers.length) {
                        break;
                    }
                    final int paletteIndex = layers[layerIndex].paletteIndex;
                    // An out-of-range palette index skips just this layer.
                    if (paletteIndex < 0 || paletteIndex >= colors.length) {
                        continue;
                    }
                    final ArgbColor layercolor = colors[paletteIndex];
                    Lists.add(layerList, new ColorLayer(3));
                }
                ((SparseList) font.glyphs.byIndex).get(entry.first);
            }
        }
        font.isSymbolMapped = (this.os2Table.isDingbatsFont() || this.os2Table.isExtendedDingbatsFont() || this.os2Table.isSymbolFont());
        font.isDingbats = this.os2Table.isDingbatsFont();
        font.isExtendedDingbats = this.os2Table.isExtendedDingbatsFont();
        // Symbol-flagged faces are remapped in one of three ways. Dingbats use base 61696,
        // extended dingbats use base 61952, and symbol faces map a fixed 224-code block. Each
        // table is applied with its own final argument, in the order main, low, mid, high.
        if (font.isSymbolMapped) {
            final GlyphTable m = font.glyphs;
            if (!this.os2Table.isDingbatsFont()) {
                if (this.os2Table.isExtendedDingbatsFont()) {
                    SymbolTables.apply(m, 61952, SymbolTables.extendedMain, 3);
                    SymbolTables.apply(m, 61952, SymbolTables.extendedLow, 0);
                    SymbolTables.apply(m, 61952, SymbolTables.extendedMid, 1);
                    SymbolTables.apply(m, 61952, SymbolTables.extendedHigh, 2);
                    // For each private-use entry, the key is mapped to whatever glyph the code
                    // value + base already maps to. An entry whose target code is unmapped is
                    // skipped.
                    final IntMapIterator mi = SymbolTables.privateUseMap.iterator();
                    while (mi.next()) {
                        final int k3 = mi.key();
                        final GlyphMetric mg = m.getByChar(mi.value() + 61952);
                        if (mg != null) {
                            m.mapChar(k3, mg.index);
                        }
                    }
                }
                else if (this.os2Table.isSymbolFont()) {
                    // Walks codes 61472 through 61695 and maps each table value, skipping zeros,
                    // to the glyph that the corresponding code already maps to.
                    final int[] e = SymbolTables.symbolUnicode;
                    for (int j2 = 0; j2 < 224; ++j2) {
                        final int k4 = 61472 + j2;
                        final int cc = e[j2];
                        if (cc != 0) {
                            final GlyphMetric mg2 = m.getByChar(k4);
                            if (mg2 != null) {
                                m.mapChar(cc, mg2.index);
                            }
                        }
                    }
                }
            }
            else {
                SymbolTables.apply(m, 61696, SymbolTables.dingbatsMain, 3);
                SymbolTables.apply(m, 61696, SymbolTables.dingbatsLow, 0);
                SymbolTables.apply(m, 61696, SymbolTables.dingbatsMid, 1);
                SymbolTables.apply(m, 61696, SymbolTables.dingbatsHigh, 2);
                final IntMapIterator mi = SymbolTables.privateUseMap.iterator();
                while (mi.next()) {
                    final int k3 = mi.key();
                    final GlyphMetric mg = m.getByChar(mi.value() + 61696);
                    if (mg != null) {
                        m.mapChar(k3, mg.index);
                    }
                }
            }
        }
        font.unicodeRange = this.os2Table.unicodeRange;
        // Tests bits 17 to 20 of the first code-page word.
        font.isCjk = (((long)this.os2Table.codePageRange.range1 & 0x1E0000L) != 0x0L);
        boolean narrowStop = false;
        if (font.isCjk) {
            // U+3002 ideographic full stop
            final GlyphMetric stop = font.glyphs.getByChar(12290);
            // The stop counts as narrow when its advance is below the em. With 1000 units per em,
            // a width of 500 gives true and 1000 gives false.
            narrowStop = stop != null && stop.advanceWidth < font.unitsPerEm;
        }
        font.hasNarrowIdeographicStop = narrowStop;
        font.isKnownFamily = (BaseEncodingTable.indexOf(KnownFonts.NAMES, 4, font.familyName) != -1);
        final short fsType = this.os2Table.fsType;
        // True when fsType bit 2 is set and bit 3 is clear: 0x0004 gives true, and 0x000C gives
        // false.
        font.previewAndPrintOnly = (((fsType & 0x4) != 0x0) && (fsType & 0x8) == 0x0);
        font.underlinePosition = this.postTable.underlinePosition;
        font.underlineThickness = this.postTable.underlineThickness;
        return font;
    }

    /**
     * Builds a FontEntry from the face the reader already points at, as collectFonts arranges. It
     * overwrites headTable, nameTable and os2Table, and reads nothing beyond head, name, OS/2 and
     * the directory.
     */
    public final FontEntry buildFontRecord(final FontSource source, final boolean fromTTCCollection, final int cidIndex) {
        this.headTable = this.readHeadTable();
        this.reader.seekTable("name");
        this.nameTable = NameTable.read((FontDataReader) this.reader.first);
        this.os2Table = this.readOs2Table();
        final boolean isCff = ((TableDirectory) this.reader.third).indexOf("CFF ") >= 0;
        final int flags = this.computeFlags();
        final NameTable names = this.nameTable;
        final String fullName = (String) names.fullName;
        final String familyName = (String) names.familyName;
        // Keying each name by itself collapses duplicate names before the maps are frozen.
        final MutableStringMap nameMap = new TableDirectory(false);
        for (final Object name : (ArrayList) names.fullNames) {
            nameMap.put((String) name, (String) name);
        }
        final MutableStringMap rawNameMap = new TableDirectory(false);
        for (final Object name : (ArrayList) this.nameTable.familyNames) {
            rawNameMap.put((String) name, (String) name);
        }
        final StringMap fixedNameMap = nameMap.toImmutable();
        final StringMap fixedRawNameMap = rawNameMap.toImmutable();
        final Os2Table os2 = this.os2Table;
        final Panose panose = os2.panose;
        final UnicodeRange unicodeRange = os2.unicodeRange;
        final Version codePages = os2.codePageRange;
        final FontEntry entry = new FontEntry();
        entry.source = source;
        entry.fullName = fullName;
        entry.familyName = familyName;
        entry.fullNames = fixedNameMap;
        entry.familyNames = fixedRawNameMap;
        entry.styleFlags = flags;
        entry.inCollection = fromTTCCollection;
        entry.isCff = isCff;
        entry.index = cidIndex;
        entry.panose = panose;
        entry.unicodeRange = unicodeRange;
        entry.codePages = codePages;
        return entry;
    }

    /**
     * Rebuilds glyf, loca, hmtx, maxp, hhea, cmap and post from the glyph map, copies head, name
     * and OS/2 (optionally adjusted), copies the hinting tables when present, and writes the
     * result. The source stream is reopened on each call and closed in the finally block even when
     * parsing throws.
     */
    public final void writeSubsetTrueType(final FontFace font, final ImageList encoding, final ImageList subset, final ByteStream dstStream, final TableSink dstFont, final boolean fixWidthAndEmbedding) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        if (dstStream == null) {
            throw new NullPointerException("dstStream");
        }
        final ByteStream rs = font.source.openStream();
        try {
            this.reader = new MultiTypeHolder(rs);
            // The face is found again by full name. For a single-font file the name is not used.
            this.selectFont(font.fullName);
            dstFont.setVersion(((SfntHeader) this.reader.second).version);
            // The subset map is passed on and grows when composite glyphs pull in components, so
            // callers see the added entries afterwards.
            this.rebuildGlyphTables(encoding, subset, dstFont);
            this.copyMetricsTables(dstFont, fixWidthAndEmbedding);
            this.copyTable(dstFont, "fpgm");
            this.copyTable(dstFont, "prep");
            this.copyTable(dstFont, "cvt ");
            dstFont.writeTo(dstStream);
        }
        finally {
            rs.close();
        }
    }

    /**
     * Copies every table of the selected face unchanged into a new sfnt written to dstStream, in
     * the directory's key order.
     */
    public final void writeNamedTables(final FontFace font, final ByteStream dstStream) {
        if (font == null) {
            throw new NullPointerException("font");
        }
        final ByteStream rs = font.source.openStream();
        try {
            this.reader = new MultiTypeHolder(rs);
            this.selectFont(font.fullName);
            final TableWriter writer = new TableWriter(((SfntHeader) this.reader.second).version);
            for (final Object entry : ((TableDirectory) this.reader.third).keys()) {
                final String entryName = (String) entry;
                writer.addTable(entryName, this.reader.readTableBytes(entryName));
            }
            writer.writeTo(dstStream);
        }
        finally {
            rs.close();
        }
    }

    /**
     * Writes a compacted glyph set. glyphTrimmer maps old glyph ids to new ones and is extended in
     * place when a composite refers to a glyph outside it. The encoding map replaces the cmap as
     * it is. All tables are parsed from the source again rather than taken from the cached fields.
     */
    public final void rebuildGlyphTables(final ImageList encoding, final ImageList glyphTrimmer, final TableSink writer) {
        final HeadTable head = this.readHeadTable();
        this.reader.seekTable("hhea");
        final FontDataReader hheaData = (FontDataReader) this.reader.first;
        final HheaTable hhea = new HheaTable(1);
        hhea.version = hheaData.readUInt32();
        if (hhea.version != 65536) {
            throw new UnsupportedOperationException("Unsupported font head version.");
        }
        hhea.ascender = hheaData.readInt16();
        hhea.descender = hheaData.readInt16();
        hhea.lineGap = hheaData.readInt16();
        hhea.advanceMax = hheaData.readUInt16();
        hhea.minLeadingBearing = hheaData.readInt16();
        hhea.minTrailingBearing = hheaData.readInt16();
        hhea.maxExtent = hheaData.readInt16();
        hhea.caretSlopeRise = hheaData.readInt16();
        hhea.caretSlopeRun = hheaData.readInt16();
        hhea.caretOffset = hheaData.readInt16();
        hhea.reserved1 = hheaData.readInt16();
        hhea.reserved2 = hheaData.readInt16();
        hhea.reserved3 = hheaData.readInt16();
        hhea.reserved4 = hheaData.readInt16();
        hhea.metricDataFormat = hheaData.readInt16();
        hhea.numberOfMetrics = hheaData.readUInt16();
        this.reader.seekTable("maxp");
        final FontDataReader maxpData = (FontDataReader) this.reader.first;
        final MaxpTable maxp = new MaxpTable();
        final int maxpVersion = maxpData.readUInt32();
        maxp.version = maxpVersion;
        maxp.numGlyphs = maxpData.readUInt16();
        if (maxpVersion != 20480) {
            if (maxpVersion != 65536) {
                throw new UnsupportedOperationException("Unsupported maximum profile version.");
            }
            maxp.maxPoints = maxpData.readUInt16();
            maxp.maxContours = maxpData.readUInt16();
            maxp.maxCompositePoints = maxpData.readUInt16();
            maxp.maxCompositeContours = maxpData.readUInt16();
            maxp.maxZones = maxpData.readUInt16();
            maxp.maxTwilightPoints = maxpData.readUInt16();
            maxp.maxStorage = maxpData.readUInt16();
            maxp.maxFunctionDefs = maxpData.readUInt16();
            maxp.maxInstructionDefs = maxpData.readUInt16();
            maxp.maxStackElements = maxpData.readUInt16();
            maxp.maxSizeOfInstructions = maxpData.readUInt16();
            maxp.maxComponentElements = maxpData.readUInt16();
            maxp.maxComponentDepth = maxpData.readUInt16();
        }
        final short numberOfHMetrics = hhea.numberOfMetrics;
        final short numGlyphs = maxp.numGlyphs;
        this.reader.seekTable("hmtx");
        final HmtxTable hmtx = new HmtxTable((FontDataReader) this.reader.first, numberOfHMetrics & 0xFFFF, numGlyphs & 0xFFFF);
        final CmapTable cmap = this.readCmapTable();
        final PostTable post = this.readPostTable();
        final FontDataReader data = (FontDataReader) this.reader.first;
        final TableRecord loca = this.getTable("loca");
        final TableRecord glyf = this.getTable("glyf");
        final boolean shortOffsets = head.indexToLocFormat == 0;
        final GlyphLoader loader = new GlyphLoader(data, loca, glyf, shortOffsets);
        final LocaTable locations = new LocaTable();
        final MemoryStream locaBuffer = new MemoryStream(0);
        final MemoryStream glyfBuffer = new MemoryStream(0);
        final DataWriter encoder = new DataWriter(glyfBuffer);
        // keep is the inverse map, new id to old id. The loop rereads keep.size on every pass, so
        // ids appended while handling composites are also copied.
        final ImageList keep = GlyphTrimmer.invert(glyphTrimmer);
        final MemoryStream hmtxBuffer = new MemoryStream(0);
        Encoding.getEncoding(1200);
        final byte[] pair = new byte[16];
        for (int i = 0; i < keep.size; ++i) {
            // The offset is recorded before the glyph data, so an empty glyph yields two equal
            // consecutive offsets.
            locations.offsets.add((int) glyfBuffer.getPosition());
            final int oldGlyph = (Integer) keep.valueAt(i);
            loader.seekGlyph(oldGlyph);
            final int length = loader.getGlyphLength(oldGlyph);
            if (length > 0) {
                // The first 16-bit value is the contour count, and a negative count marks a
                // composite glyph.
                final short gc = data.readInt16();
                final BinaryStream stream = data.stream;
                if (gc < 0) {
                    // composite glyph: remap the component glyph indexes
                    encoder.writeUInt16(gc);
                    // The 8 bytes after the contour count hold the bounding box, which is copied
                    // unchanged.
                    final byte[] glyphData = stream.readBytes(8);
                    encoder.writeBytes(glyphData.length, glyphData);
                    short flags;
                    do {
                        flags = data.readUInt16();
                        final int flagBits = flags & 0xFFFF;
                        encoder.writeUInt16(flagBits);
                        final int srcIndex = data.readUInt16() & 0xFFFF;
                        int dstIndex;
                        if (glyphTrimmer.containsKey(srcIndex)) {
                            dstIndex = (Integer) glyphTrimmer.get(srcIndex, null);
                        }
                        else {
                            // A component outside the subset gets the next id after the last key
                            // in keep. With new ids 0 to 9 it becomes 10. Adding it to both maps
                            // makes the loop copy it later and keeps the count check below
                            // consistent.
                            dstIndex = keep.keyAt(keep.size - 1) + 1;
                            glyphTrimmer.append(srcIndex, dstIndex);
                            keep.append(dstIndex, srcIndex);
                        }
                        // The size of each component's arguments and transform is derived from its
                        // flags, so the copy stays aligned with the next record.
                        final byte[] recordData = stream.readBytes(GlyphTrimmer.getComponentDataSize(flagBits));
                        encoder.writeUInt16(dstIndex);
                        encoder.writeBytes(recordData.length, recordData);
                    } while ((flags & 0x20) != 0x0);
                    // Only the last component's flags decide whether an instruction block follows.
                    if ((flags & 0x100) != 0x0) {
                        final int instructionsLength = data.readUInt16() & 0xFFFF;
                        final byte[] instructions = stream.readBytes(instructionsLength);
                        encoder.writeUInt16(instructionsLength);
                        encoder.writeBytes(instructions.length, instructions);
                    }
                }
                else {
                    final ByteStream base = stream.base;
                    // Steps back over the contour count already read so that the raw copy includes
                    // it.
                    base.seek(base.getPosition() - 2L);
                    final byte[] glyphData = stream.readBytes(length);
                    encoder.writeBytes(glyphData.length, glyphData);
                }
                // Pads each glyph to an even length because the short loca format stores offsets
                // divided by two. A 37-byte glyph becomes 38 bytes.
                if (CffEncoding.isOdd(encoder.out.base.getPosition())) {
                    encoder.writeByte((byte)0);
                }
            }
            // Writes advance and bearing big-endian. reverseShort swaps the bytes and the low byte
            // is emitted first: advance 500 (0x01F4) becomes 0xF401, written as 01 then F4.
            final LongHorMetric hm = hmtx.getMetric(oldGlyph);
            final short bw = Strings.reverseShort((short) hm.advanceWidth);
            pair[0] = (byte) bw;
            pair[1] = (byte) (bw >>> 8);
            hmtxBuffer.write(pair, 0, 2);
            final short lsb = Strings.reverseShort((short) hm.leftSideBearing);
            pair[0] = (byte) lsb;
            pair[1] = (byte) (lsb >>> 8);
            hmtxBuffer.write(pair, 0, 2);
        }
        // The closing offset makes n glyphs produce n + 1 loca entries.
        locations.offsets.add((int) glyfBuffer.getPosition());
        // The source's loca format is kept, which matters because the head table is later copied
        // unchanged.
        locations.shortFormat = loader.shortOffsets;
        final BinaryStream locaStream = new BinaryStream(locaBuffer, 0);
        for (int i = 0; i < locations.offsets.size; ++i) {
            if (locations.shortFormat) {
                // The short format stores half offsets, so offset 1000 is written as 500.
                locaStream.writeInt16(Strings.reverseShort((short) (locations.offsets.get(i) / 2)));
            }
            else {
                locaStream.writeInt32(Strings.reverseInt(locations.offsets.get(i)));
            }
        }
        final byte[] glyfData = glyfBuffer.toByteArray();
        final byte[] locaData = locaBuffer.toByteArray();
        glyfBuffer.close();
        locaBuffer.close();
        // Every id added to glyphTrimmer during the loop was also added to keep, so the glyph
        // count written must equal the map size.
        final short glyphCount = (short) (locations.offsets.size - 1);
        final int subsetSize = glyphTrimmer.size;
        if ((glyphCount & 0xFFFF) != subsetSize) {
            throw new IllegalStateException("Unexpected used glyphs count!");
        }
        maxp.numGlyphs = glyphCount;
        // Every glyph was given a full advance-and-bearing pair, so the long metric count equals
        // the glyph count.
        hhea.numberOfMetrics = glyphCount;
        cmap.mapping = encoding;
        post.minMemType42 = 0;
        post.maxMemType42 = 0;
        post.minMemType1 = 0;
        post.maxMemType1 = 0;
        // Versions 65536 and 196608 carry no per-glyph names and are written as they are. Version
        // 131072 has its name indexes rebuilt, and any other version throws.
        final int version = post.version;
        if (version != 65536) {
            if (version != 131072) {
                if (version != 196608) {
                    throw new IllegalStateException("Unexpected PostScript table version.");
                }
            }
            else {
                final int[] nameIndexes = new int[subsetSize];
                final ArrayList glyphNames = new ArrayList<>();
                for (int j = 0; j < glyphTrimmer.size; ++j) {
                    final int srcIndex2 = glyphTrimmer.keyAt(j);
                    final int dstIndex2 = (Integer) glyphTrimmer.valueAt(j);
                    int nameIndex;
                    if (srcIndex2 < post.numGlyphs) {
                        nameIndex = post.glyphNameIndex[srcIndex2];
                    }
                    else {
                        nameIndex = 0;
                    }
                    // Standard indexes (below 258) and values above 32767 are kept as they are.
                    // The short cast and mask leave them unchanged, so 40000 stays 40000.
                    if (nameIndex < 258 || nameIndex > 32767) {
                        nameIndexes[dstIndex2] = ((short) nameIndex & 0xFFFF);
                    }
                    else {
                        final int kk = nameIndex - 258;
                        if (kk >= post.names.size()) {
                            nameIndexes[dstIndex2] = 0;
                        }
                        else {
                            Lists.add(glyphNames, (String) post.names.get(kk));
                            // Custom names are renumbered in the order they are met, so the first
                            // kept one becomes 258, the next 259. A glyph with no name data falls
                            // back to index 0.
                            nameIndexes[dstIndex2] = ((short) (glyphNames.size() + 257) & 0xFFFF);
                        }
                    }
                }
                post.numGlyphs = ((short) glyphTrimmer.size & 0xFFFF);
                post.glyphNameIndex = nameIndexes;
                post.names = glyphNames;
            }
        }
        writer.addTable("loca", locaData);
        writer.addTable("glyf", glyfData);
        writer.addTable("hmtx", hmtxBuffer.toByteArray());
        writer.addTable("maxp", maxp.toBytes());
        writer.addTable("hhea", hhea.toBytes());
        writer.addTable("cmap", cmap.toBytes());
        writer.addTable("post", post.toBytes());
    }

    /**
     * Writes glyf and loca with every original glyph slot kept but with unused glyphs emptied.
     * Because glyph ids do not change, hmtx, hhea, maxp, cmap and post are copied unchanged.
     */
    public final void writeGlyfLoca(final ImageList filter, final TableSink dstFont) {
        final HeadTable head = this.readHeadTable();
        final GlyphTrimmer trim = new GlyphTrimmer((FontDataReader) this.reader.first, this.getTable("loca"), this.getTable("glyf"), head.indexToLocFormat == 0);
        final ImageList rebuildGlyphMap = new ImageList();
        for (int i = 0; i < filter.size; ++i) {
            // Only the keys of filter are used. addGlyph records the glyphs to keep in
            // rebuildGlyphMap.
            trim.addGlyph(filter.keyAt(i), rebuildGlyphMap);
        }
        int i = 0;
        GlyphLoader loader;
        MultiTypeHolder output;
        while (true) {
            loader = (GlyphLoader) trim.loader;
            // The slot count comes from the source loca: its offset count minus one.
            final int glyphCount = ((LocaTable) loader.locations).offsets.size - 1;
            output = (MultiTypeHolder) trim.output;
            if (i >= glyphCount) {
                break;
            }
            // glyphs that are not used are written empty
            if (!rebuildGlyphMap.containsKey(i)) {
                // An empty entry keeps the slot, so the loca offsets of later glyphs still line up
                // with their ids.
                output.writeBytes(new byte[0]);
            }
            else {
                final int length = loader.getGlyphLength(i);
                byte[] glyphData;
                // A zero-length glyph is written empty without seeking into glyf.
                if (length == 0) {
                    glyphData = new byte[0];
                }
                else {
                    loader.seekGlyph(i);
                    glyphData = ((FontDataReader) loader.reader).stream.readBytes(length);
                }
                output.writeBytes(glyphData);
            }
            i++;
        }
        ((LocaTable) output.second).offsets.add((int) ((MemoryStream) output.first).getPosition());
        ((LocaTable) output.second).shortFormat = loader.shortOffsets;
        output.writeIndex();
        final MultiTypeHolder finished = (MultiTypeHolder) trim.output;
        // glyf bytes come from the output's first stream and loca bytes from its third stream.
        trim.glyfData = ((MemoryStream) finished.first).toByteArray();
        trim.locaData = ((MemoryStream) finished.third).toByteArray();
        finished.releaseStreams();
        dstFont.addTable("loca", (byte[]) trim.locaData);
        dstFont.addTable("glyf", (byte[]) trim.glyfData);
        this.copyTable(dstFont, "hmtx");
        this.copyTable(dstFont, "hhea");
        this.copyTable(dstFont, "maxp");
        this.copyTable(dstFont, "cmap");
        this.copyTable(dstFont, "post");
    }

    /**
     * Copies a table's raw bytes when the face has it. An absent table is skipped without error.
     */
    public final void copyTable(final TableSink writer, final String entryName)
    {
        if (((TableDirectory) this.reader.third).indexOf(entryName) >= 0) {
            writer.addTable(entryName, this.reader.readTableBytes(entryName));
        }
    }

    /**
     * Copies head and name as they are. When fixWidthAndEmb is set, the OS/2 table is reparsed and
     * reserialized, with fsSelection bits and version made consistent. Otherwise OS/2 is copied
     * raw.
     */
    public final void copyMetricsTables(final TableSink writer, final boolean fixWidthAndEmb) {
        this.copyTable(writer, "head");
        this.copyTable(writer, "name");
        if (fixWidthAndEmb) {
            final Os2Table os2 = this.readOs2Table();
            // selection bits above 5 are only valid from OS/2 version 4
            if ((os2.fsSelection & 0xFFC0) != 0x0) {
                // Versions 0 and 1 lose the high bits: fsSelection 0x0041 becomes 0x0001. Any
                // other version is raised to 4 with the bits kept.
                if ((os2.version & 0xFFFF) <= 1) {
                    os2.fsSelection &= 0x3F;
                }
                else {
                    os2.version = 4;
                }
            }
            writer.addTable("OS/2", os2.toBytes());
        }
        else {
            this.copyTable(writer, "OS/2");
        }
    }

    /**
     * Serializes the CFF data to memory, closing the buffer even if the write throws, then copies
     * the metric and mapping tables unchanged.
     */
    public final void writeCffTables(final CffTable cff, final TableSink writer) {
        final MemoryStream buffer = new MemoryStream(0);
        byte[] data;
        try {
            cff.write(new DataWriter(buffer));
            data = buffer.toByteArray();
        }
        finally {
            buffer.close();
        }
        writer.addTable("CFF ", data);
        this.copyTable(writer, "hmtx");
        this.copyTable(writer, "hhea");
        this.copyTable(writer, "maxp");
        this.copyTable(writer, "cmap");
        this.copyTable(writer, "post");
    }

    /**
     * Appends a FontEntry for every face in the source, or for the single font when it is valid.
     * Any exception ends the scan quietly, and entries added before the failure stay in the list.
     */
    public final void collectFonts(final ArrayList fonts, final FontSource source, final int cidIndex) {
        try {
            final ByteStream rs = source.openStream();
            try {
                this.reader = new MultiTypeHolder(rs);
                final IndexTable offsets = new IndexTable((FontDataReader) this.reader.first);
                if (offsets.isCollection()) {
                    for (int i = 0; i < offsets.count; ++i) {
                        ((FontDataReader) offsets.reader).stream.base.seek(((int[]) offsets.offsets)[i] & 0xFFFFFFFFL);
                        // Loads this face's header and directory so that buildFontRecord reads its
                        // tables.
                        this.reader.isValidSfnt();
                        fonts.add(this.buildFontRecord(source, true, cidIndex));
                    }
                }
                else if (this.isValidFont(0L)) {
                    fonts.add(this.buildFontRecord(source, false, cidIndex));
                }
            }
            finally {
                rs.close();
            }
        }
        catch (Exception unused) {
            return;
        }
    }

    /**
     * Seeks to offset, reloads the sfnt header and directory, and accepts the face only when it
     * has either both glyf and loca or a CFF table.
     */
    public final boolean isValidFont(final long offset) {
        ((FontDataReader) this.reader.first).stream.base.seek(offset);
        if (!this.reader.isValidSfnt()) {
            return false;
        }
        final TableDirectory directory = (TableDirectory) this.reader.third;
        final boolean hasGlyphs = directory.indexOf("glyf") >= 0 && directory.indexOf("loca") >= 0;
        return hasGlyphs || directory.indexOf("CFF ") >= 0;
    }

    /**
     * Derives style flags as bits 0 (bold), 1 (italic) and 2. When fsSelection is 0, macStyle bits
     * 0 to 2 map directly. Otherwise the OS/2 style is used.
     */
    public final int computeFlags() {
        final Os2Table os2 = this.os2Table;
        int flags;
        if (os2.fsSelection == 0) {
            final short macStyle = this.headTable.macStyle;
            flags = (((macStyle & 0x1) != 0x0) ? 1 : 0);
            flags |= (((macStyle & 0x2) != 0x0) ? 2 : 0);
            flags |= (((macStyle & 0x4) != 0x0) ? 4 : 0);
        }
        else {
            flags = os2.getStyle();
        }
        // Heavy weights force the bold bit: a weight of 700 sets bit 0 even when the style bits
        // lack it.
        if ((this.os2Table.weightClass & 0xFFFF) > 600) {
            flags |= 0x1;
        }
        return flags;
    }

    /**
     * Parses the single font in the CFF table into a CidTable or a Type1Table. It keeps raw bytes
     * for the header, custom encoding, charset and FDSelect, and parses the dictionaries and
     * indexes it needs. Dictionary keys 1230, 1236 and 1237 are two-byte operators folded into one
     * number.
     */
    public final CffTable readCffTable() {
        this.reader.seekTable("CFF ");
        final FontDataReader data = (FontDataReader) this.reader.first;
        final CffReader cff = new CffReader();
        cff.data = data;
        cff.start = data.stream.base.getPosition();
        final CffBlock header = new CffBlock();
        // Reads the four header bytes, takes the header size from the third, then rewinds and
        // reads the whole header, so any bytes beyond the first four are kept.
        cff.readCard8();
        cff.readCard8();
        final short headerSize = cff.readCard8();
        ((FontDataReader) cff.data).stream.readByte();
        cff.stream().seek(cff.stream().getPosition() - 4L);
        header.data = cff.readBytes(headerSize);
        final IndexTable nameIndex = IndexTable.read(cff);
        // Name and top dictionary indexes must each hold exactly one entry, or the data is
        // rejected.
        if (nameIndex.count != 1) {
            throw new IllegalStateException("CFF data with multiple fonts is not supported.");
        }
        final IndexTable topDictIndex = IndexTable.read(cff);
        if (topDictIndex.count != 1) {
            throw new IllegalStateException("CFF data with multiple fonts is not supported.");
        }
        final CffDict topDict = CffDictParser.parse(topDictIndex.getItem(0));
        final IndexTable stringIndex = IndexTable.read(cff);
        final IndexTable globalSubrIndex = IndexTable.read(cff);
        // The offset under key 17 locates the glyph program index, and its count is the glyph
        // count used by the charset and FDSelect below.
        if (topDict.getInt(17, 0, 0) == 0) {
            throw new IllegalStateException("Invalid CFF data.");
        }
        cff.seek(topDict.getInt(17, 0, 0));
        final IndexTable charStrings = IndexTable.read(cff);
        final int encodingId = topDict.getInt(16, 0, 0);
        CffEncoding encoding;
        // Encoding values 0 and 1 are kept only as ids. Any other value is an offset to custom
        // encoding data, copied raw.
        if (encodingId != 0 && encodingId != 1) {
            cff.seek(encodingId);
            final CustomCffEncoding customEncoding = new CustomCffEncoding();
            encoding = customEncoding;
            final long ds = cff.stream().getPosition();
            final long de = cff.stream().getPosition();
            final short format = cff.readCard8();
            final int baseFormat = format & 0x7F;
            final int hasSuppl = ((format & 0x80) != 0x0) ? 1 : 0;
            int headerEndOffset;
            // The raw length is a format byte plus a count byte plus the entries: format 0 with 10
            // codes gives 12 bytes, and format 1 with 3 ranges gives 3 * 2 + 2 = 8.
            if (baseFormat == 0) {
                headerEndOffset = cff.readCard8();
            }
            else {
                if (baseFormat != 1) {
                    throw new IllegalStateException("Unknown CFF encoding format.");
                }
                headerEndOffset = cff.readCard8() * 2;
            }
            headerEndOffset += 2;
            // Bit 0x80 adds supplements. Their count byte sits at the end of the main data, and
            // each supplement is 3 bytes, so 2 supplements add 7 bytes.
            if (hasSuppl != 0) {
                cff.stream().seek(de + headerEndOffset);
                headerEndOffset += cff.readCard8() * 3 + 1;
            }
            cff.stream().seek(ds);
            customEncoding.data = cff.readBytes(headerEndOffset);
        }
        else {
            final StandardCffEncoding standardEncoding = new StandardCffEncoding();
            standardEncoding.encodingId = encodingId;
            encoding = standardEncoding;
        }
        HmtxTable charset;
        // Key 15 gives the charset offset. A zero offset means no charset, and charset stays null.
        if (topDict.getInt(15, 0, 0) != 0) {
            cff.seek(topDict.getInt(15, 0, 0));
            int numGlyphs = charStrings.count;
            charset = new HmtxTable(22, false);
            final ImageList sids = new ImageList(numGlyphs);
            charset.values = sids;
            // Glyph 0 is entered as 0 up front because the charset data starts with glyph 1.
            sids.append(0, 0);
            final long ds = cff.stream().getPosition();
            final short format2 = cff.readCard8();
            int charsetEndOffset;
            if (format2 == 0) {
                for (int i = 1; i < numGlyphs; ++i) {
                    ((ImageList) charset.values).append(i, ((FontDataReader) cff.data).readUInt16() & 0xFFFF);
                }
                // Format 0 stores one 2-byte value per glyph except glyph 0, plus the format byte:
                // 5 glyphs give 4 * 2 + 1 = 9 bytes.
                numGlyphs--;
                charsetEndOffset = numGlyphs * 2 + 1;
            }
            else if (format2 == 1) {
                // Formats 1 and 2 share the range reader. The boolean tells it which of the two
                // formats it is reading.
                charsetEndOffset = HmtxTable.readCharsetRanges(cff, numGlyphs, true, charset);
            }
            else {
                if (format2 != 2) {
                    throw new IllegalStateException("Unknown CFF charset format.");
                }
                charsetEndOffset = HmtxTable.readCharsetRanges(cff, numGlyphs, false, charset);
            }
            cff.stream().seek(ds);
            charset.extra = cff.readBytes(charsetEndOffset);
        }
        else {
            charset = null;
        }
        // The presence of key 1230 selects the CID-keyed path, which returns before any encoding
        // is attached.
        if (topDict.entries.containsKey(1230)) {
            final CidTable cidFont = new CidTable(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, charset);
            if (topDict.getInt(1237, 0, 0) == 0 || topDict.getInt(1236, 0, 0) == 0) {
                throw new IllegalStateException("Invalid CFF data.");
            }
            cff.seek(topDict.getInt(1237, 0, 0));
            int selectLength = charStrings.count;
            final CffBlock fdSelect = new CffBlock();
            final long fStart = cff.stream().getPosition();
            final short format3 = cff.readCard8();
            // Format 0 has one byte per glyph after the format byte, so 100 glyphs give 101 bytes.
            // Format 3 with n ranges takes 3n + 5 bytes, so 2 ranges give 11.
            if (format3 == 0) {
                selectLength++;
            }
            else {
                if (format3 != 3) {
                    throw new IllegalStateException("Unknown CFF FDSelect format.");
                }
                selectLength = (((FontDataReader) cff.data).readUInt16() & 0xFFFF) * 3 + 5;
            }
            cff.stream().seek(fStart);
            fdSelect.data = cff.readBytes(selectLength);
            cidFont.fdSelect = fdSelect;
            cff.seek(topDict.getInt(1236, 0, 0));
            final IndexTable fdArrayIndex = IndexTable.read(cff);
            final int fdCount = fdArrayIndex.count;
            cidFont.fontDicts = new CffDict[fdCount];
            cidFont.privateDicts = new CffDict[fdCount];
            cidFont.localSubrs = new IndexTable[fdCount];
            // Every font dictionary needs a private dictionary whose size is under key 18. An
            // optional local subroutine offset under key 19 is relative to the private
            // dictionary's start.
            for (int j = 0; j < fdArrayIndex.count; ++j) {
                final CffDict fdDict = CffDictParser.parse(fdArrayIndex.getItem(j));
                cidFont.fontDicts[j] = fdDict;
                if (fdDict.getPrivateOffset() == 0) {
                    throw new IllegalStateException("Invalid CFF data.");
                }
                cff.seek(fdDict.getPrivateOffset());
                final CffDict fdPrivate = CffDictParser.parse(cff.readBytes(fdDict.getInt(18, 0, 0)));
                cidFont.privateDicts[j] = fdPrivate;
                if (fdPrivate.getInt(19, 0, 0) != 0) {
                    final int fOffset = fdDict.getPrivateOffset();
                    cff.seek(fdPrivate.getInt(19, 0, 0) + fOffset);
                    cidFont.localSubrs[j] = IndexTable.read(cff);
                }
                else {
                    cidFont.localSubrs[j] = null;
                }
            }
            return cidFont;
        }
        final Type1Table cffFont = new Type1Table(header, nameIndex, topDict, stringIndex, globalSubrIndex, charStrings, charset);
        cffFont.encoding = encoding;
        // The non-CID path requires a private dictionary too. Its local subroutines follow the
        // same rule as the CID path.
        if (topDict.getPrivateOffset() == 0) {
            throw new IllegalStateException("Invalid CFF data.");
        }
        cff.seek(topDict.getPrivateOffset());
        final CffDict privateDict2 = CffDictParser.parse(cff.readBytes(topDict.getInt(18, 0, 0)));
        cffFont.privateDict = privateDict2;
        if (privateDict2.getInt(19, 0, 0) != 0) {
            final int fOffset2 = topDict.getPrivateOffset();
            cff.seek(privateDict2.getInt(19, 0, 0) + fOffset2);
            cffFont.localSubrs = IndexTable.read(cff);
        }
        return cffFont;
    }

    /**
     * Parses the post table header and, for version 131072, the per-glyph name indexes and the
     * custom glyph name strings. Name reading is bounded by the table length from the directory.
     */
    public final PostTable readPostTable() {
        final TableRecord postRec = (TableRecord) ((TableDirectory) this.reader.third).get("post");
        this.reader.seekTable("post");
        final FontDataReader post = (FontDataReader) this.reader.first;
        final long tableLength = postRec.length & 0xFFFFFFFFL;
        final PostTable table = new PostTable();
        final long start = post.stream.base.getPosition();
        final int version = post.readInt32();
        table.version = version;
        table.italicAngle = post.readInt32();
        table.underlinePosition = post.readInt16();
        table.underlineThickness = post.readInt16();
        table.isFixedPitch = post.readInt32();
        table.minMemType42 = post.readInt32();
        table.maxMemType42 = post.readInt32();
        table.minMemType1 = post.readInt32();
        table.maxMemType1 = post.readInt32();
        // Versions 65536 and 196608 have nothing after the fixed header, and any other version
        // throws.
        if (version == 65536) {
            return table;
        }
        if (version != 131072) {
            if (version == 196608) {
                return table;
            }
            throw new IllegalStateException("Unexpected PostScript table version.");
        }
        else {
            table.numGlyphs = (post.readUInt16() & 0xFFFF);
            table.glyphNameIndex = new int[table.numGlyphs];
            int glyphMaxId = 0;
            for (int i1 = 0; i1 < table.glyphNameIndex.length; ++i1) {
                final int nind = post.readUInt16() & 0xFFFF;
                table.glyphNameIndex[i1] = nind;
                // Indexes above 32767 do not count toward the number of custom names.
                if (nind <= 32767) {
                    glyphMaxId = Math.max(nind, glyphMaxId);
                }
            }
            // Custom names are numbered from 258, so a largest index of 260 means 3 names and a
            // largest index below 258 means none.
            final int numNames = Math.max(0, glyphMaxId - 257);
            table.names = new ArrayList<>(numNames);
            for (int i2 = 258; i2 <= glyphMaxId; ++i2) {
                final BinaryStream stream = post.stream;
                // Stops early when the table's data runs out, leaving fewer names than the indexes
                // promise.
                if (stream.base.getPosition() >= start + tableLength) {
                    return table;
                }
                final ArrayList names = table.names;
                int nameLength = stream.readByte() & 0xFF;
                final ByteStream base = stream.base;
                // a name running past the end of the data is cut short
                if (base.getPosition() + nameLength > base.getLength()) {
                    nameLength = (int) (base.getLength() - base.getPosition());
                }
                final byte[] nameBytes = stream.readBytes(nameLength);
                // Each name is a length byte followed by that many bytes, decoded to a String.
                names.add(Encoding.getEncoding(20127).getString(nameBytes));
            }
            return table;
        }
    }

    /**
     * Reads the cmap directory, then builds the first usable mapping in a fixed order of
     * preference. It tries a format-12 lookup, two format-4 lookups, any platform 0 format-4
     * subtable, and finally a platform 3 format-2 subtable. It throws when none is found.
     */
    public final CmapTable readCmapTable() {
        this.reader.seekTable("cmap");
        final FontDataReader cmap = (FontDataReader) this.reader.first;
        if ((cmap.readUInt16() & 0xFFFF) != 0) {
            throw new IllegalStateException("Unexpected cmap table version.");
        }
        final int numSubTables = cmap.readUInt16() & 0xFFFF;
        final BinaryStream stream = cmap.stream;
        // Subtable offsets are relative to the start of cmap, which lies 4 bytes back because the
        // version and count were already read.
        final long cmapStart = stream.base.getPosition() - 4L;
        final ByteStream base = stream.base;
        final CmapRecord[] subtables = new CmapRecord[numSubTables];
        for (int i = 0; i < numSubTables; ++i) {
            final int platformID = cmap.readUInt16() & 0xFFFF;
            final int encodingID = cmap.readUInt16() & 0xFFFF;
            final int offset = cmap.readInt32();
            // Peeks at each subtable's format, then restores the position for the next directory
            // record.
            final long pos = base.getPosition();
            final long subtableOffset = offset + cmapStart;
            base.seek(subtableOffset);
            final int format = cmap.readUInt16() & 0xFFFF;
            base.seek(pos);
            final CmapRecord record = new CmapRecord();
            record.platformId = platformID;
            record.encodingId = encodingID;
            record.format = format;
            record.offset = subtableOffset;
            subtables[i] = record;
        }
        final CmapRecord table12 = CmapTable.findSubtable(subtables, 10, 12);
        if (table12 != null) {
            base.seek(table12.offset);
            // Skips the format, reserved and length fields before the language field.
            cmap.readUInt16();
            cmap.readUInt16();
            cmap.readInt32();
            final int language = cmap.readInt32();
            final int numGroups = cmap.readInt32();
            final ImageList map = new ImageList();
            for (int j = 0; j < numGroups; ++j) {
                final int firstCharCode = cmap.readInt32();
                final int lastCharCode = cmap.readInt32();
                final int startGlyphId = cmap.readInt32();
                if (firstCharCode > lastCharCode || firstCharCode < 0 || startGlyphId < 0) {
                    throw new IllegalStateException("Invalid Format12 'cmap' table entry.");
                }
                // Expands each group: codes 0x41 to 0x43 starting at glyph 36 give 0x41→36,
                // 0x42→37, 0x43→38.
                for (int code = firstCharCode, index = startGlyphId; code <= lastCharCode; ++code, ++index) {
                    map.put(code, index);
                }
            }
            // Code 65535 is put after all groups and points at glyph 0.
            map.put(65535, 0);
            return new Format12Cmap(language, map);
        }
        final CmapRecord table13 = CmapTable.findSubtable(subtables, 0, 4);
        if (table13 != null) {
            final Format4Data format4 = Format4Data.read(cmap, table13);
            return new Format4Cmap(format4.language, table13.platformId, table13.encodingId, format4.mapping);
        }
        final CmapRecord table14 = CmapTable.findSubtable(subtables, 1, 4);
        if (table14 != null) {
            final Format4Data format4 = Format4Data.read(cmap, table14);
            return new Format4Cmap(format4.language, table14.platformId, table14.encodingId, format4.mapping);
        }
        CmapRecord unicodeRecord = null;
        // A platform 0 format-4 subtable is used as a fallback but labelled platform 3, encoding 1
        // in the result.
        for (final CmapRecord sub : subtables) {
            if (sub.platformId == 0 && sub.format == 4) {
                unicodeRecord = sub;
                break;
            }
        }
        if (unicodeRecord != null) {
            final Format4Data table15 = Format4Data.read(cmap, unicodeRecord);
            return new Format4Cmap(table15.language, 3, 1, table15.mapping);
        }
        CmapRecord highByteRecord = null;
        for (final CmapRecord sub : subtables) {
            if (sub.platformId == 3 && sub.format == 2) {
                highByteRecord = sub;
                break;
            }
        }
        if (highByteRecord != null) {
            final ImageList map2 = new ImageList();
            final CharDecoder decoder = CharDecoder.forEncoding(highByteRecord.platformId, highByteRecord.encodingId);
            base.seek(highByteRecord.offset);
            cmap.readUInt16();
            cmap.readUInt16();
            final int language = cmap.readUInt16() & 0xFFFF;
            final int[] subHeaderKeys = new int[256];
            for (int i2 = 0; i2 < 256; ++i2) {
                subHeaderKeys[i2] = (cmap.readUInt16() & 0xFFFF);
            }
            // Sub-header keys are byte offsets measured from this position, the start of the
            // sub-header array.
            final long arrayStart = base.getPosition();
            cmap.readUInt16();
            final int entryCount = cmap.readUInt16() & 0xFFFF;
            final short idDelta = cmap.readInt16();
            final int idRangeOffset = cmap.readUInt16() & 0xFFFF;
            // The range offset counts from the offset field itself. The read already moved 2 bytes
            // past that field, hence the subtraction.
            base.seek(base.getPosition() + (idRangeOffset - 2));
            final int[] glyphIds = new int[entryCount];
            for (int i3 = 0; i3 < entryCount; ++i3) {
                glyphIds[i3] = (cmap.readUInt16() & 0xFFFF);
            }
            for (int i4 = 0; i4 < 256; ++i4) {
                final int subHeaderKey = subHeaderKeys[i4];
                // A key of 0 means byte i4 is a complete one-byte code, looked up through the
                // first sub-header's glyph array.
                if (subHeaderKey == 0) {
                    // single byte code
                    final int glyphIndex = glyphIds[i4] + idDelta;
                    // The byte is decoded with the subtable's platform and encoding, and the first
                    // code point becomes the key. The first mapping found for a code point wins.
                    final int val = Strings.codePointAt(0, decoder.decode(new byte[] { (byte)i4 }));
                    if (!map2.containsKey(val)) {
                        map2.append(val, glyphIndex);
                    }
                }
                else {
                    // two byte code with i4 as high byte
                    base.seek(subHeaderKey + arrayStart);
                    final int firstCode = cmap.readUInt16() & 0xFFFF;
                    final int codeCount = cmap.readUInt16() & 0xFFFF;
                    final short delta = cmap.readInt16();
                    int rangeOffset = cmap.readUInt16() & 0xFFFF;
                    if (codeCount != 0) {
                        final long pos2 = base.getPosition();
                        // Same adjustment as above: the range offset counts from its own field,
                        // which has already been read past.
                        rangeOffset -= 2;
                        base.seek(pos2 + rangeOffset);
                        for (int iCode = firstCode; iCode < firstCode + codeCount; ++iCode) {
                            final int glyph = cmap.readUInt16() & 0xFFFF;
                            // Glyph 0 entries are skipped, and others get the sub-header's delta
                            // added.
                            if (glyph != 0) {
                                final int glyphIndex2 = glyph + delta;
                                final int val2 = Strings.codePointAt(0, decoder.decode(new byte[] { (byte)i4, (byte)iCode }));
                                if (!map2.containsKey(val2)) {
                                    map2.append(val2, glyphIndex2);
                                }
                            }
                        }
                    }
                }
            }
            // The format-2 result is also labelled platform 3, encoding 1.
            return new Format4Cmap(language, 3, 1, map2);
        }
        throw new IllegalStateException("Cannot find a required cmap encoding record.");
    }

    /**
     * Reads the OS/2 fields that the version allows. Version 0 stops after winDescent with
     * codePageRange left EMPTY, version 1 adds the code-page ranges, and later versions add
     * x-height through maxContext.
     */
    public final Os2Table readOs2Table() {
        this.reader.seekTable("OS/2");
        final FontDataReader os2 = (FontDataReader) this.reader.first;
        final Os2Table table = new Os2Table();
        table.codePageRange = Version.EMPTY;
        table.version = os2.readUInt16();
        table.avgCharWidth = os2.readInt16();
        table.weightClass = os2.readUInt16();
        table.widthClass = os2.readUInt16();
        table.fsType = os2.readUInt16();
        table.subscriptXSize = os2.readInt16();
        table.subscriptYSize = os2.readInt16();
        table.subscriptXOffset = os2.readInt16();
        table.subscriptYOffset = os2.readInt16();
        table.superscriptXSize = os2.readInt16();
        table.superscriptYSize = os2.readInt16();
        table.superscriptXOffset = os2.readInt16();
        table.superscriptYOffset = os2.readInt16();
        table.strikeoutSize = os2.readInt16();
        table.strikeoutPosition = os2.readInt16();
        table.familyClass = os2.readInt16();
        table.panose = new Panose(os2.stream.readBytes(10));
        table.unicodeRange = new UnicodeRange(os2.readUInt32(), os2.readUInt32(), os2.readUInt32(), os2.readUInt32());
        table.vendorId = os2.stream.readBytes(4);
        table.fsSelection = os2.readUInt16();
        table.firstCharIndex = os2.readUInt16();
        table.lastCharIndex = os2.readUInt16();
        table.typoAscender = os2.readInt16();
        table.typoDescender = os2.readInt16();
        table.typoLineGap = os2.readInt16();
        table.winAscent = os2.readInt16();
        table.winDescent = os2.readInt16();
        // A zero Windows extent would give zero-height win metrics in readFont, so the table is
        // rejected.
        if (table.winAscent + table.winDescent == 0) {
            throw new IllegalStateException("Invalid font metrics.");
        }
        if ((table.version & 0xFFFF) <= 0) {
            return table;
        }
        table.codePageRange = new Version(os2.readUInt32(), os2.readUInt32());
        if ((table.version & 0xFFFF) <= 1) {
            return table;
        }
        table.xHeight = os2.readInt16();
        table.capHeight = os2.readInt16();
        table.defaultChar = os2.readUInt16();
        table.breakChar = os2.readUInt16();
        table.maxContext = os2.readUInt16();
        return table;
    }

    /**
     * Seeks the head table of the selected face and parses it.
     */
    public final HeadTable readHeadTable() {
        this.reader.seekTable("head");
        return HeadTable.read((FontDataReader) this.reader.first);
    }
}
