/*
 * Writes one PDF object whose form depends on kind: a font descriptor (0), a compressed
 * cross-reference stream (1), a CID font dictionary with widths (2), or otherwise a form
 * dictionary with /Fields and optional /DR. source and extra are cast per kind in both write
 * methods, so they must hold the matching types before writing. writeTail then emits the objects
 * this one refers to.
 */
package pdf;

import app.render.EffectBase;
import app.render.ObjectPool;
import app.render.PdfDocument;
import resources.ResourceDictionary;

import java.util.ArrayList;

public class FontObject extends ObjectPool {

    /**
     * writeContent treats every value other than 0, 1 and 2 as a form dictionary, while writeTail
     * acts only on 2 and 3.
     */
    public final int kind;

    /**
     * Primary input, cast by kind: FontMetrics for 0, ImageListHolder for 1, CidFont for 2,
     * OrderedMap of field operators otherwise.
     */
    public Object source;

    /**
     * Secondary input, cast by kind: PixelBuffer for 0, EntryTable for 1, DescriptorRef for 2,
     * ResourceDictionary otherwise.
     */
    public Object extra;

    public FontObject(PdfDocument w, int kind) {
        super(w);
        this.kind = kind;
    }

    @Override
    public final void writeContent(ContentWriter p) {
        switch (kind) {
            case 0: {
                p.writeRaw("<<");
                p.writeName("/Type", "/FontDescriptor");
                FontMetrics metrics = (FontMetrics) source;
                p.writeText("/FontName", metrics.fontName);
                // StemV is a fixed 80 rather than a value taken from the font.
                p.writeIntEntry(80, "/StemV");
                // The stored descent is scaled and then negated, so a scaled descent of 200 is
                // written as -200.
                p.writeIntEntry(-metrics.scale(((FontFace) metrics.pixels.data).heights.descent), "/Descent");
                p.writeIntEntry(metrics.scale(((FontFace) metrics.pixels.data).heights.ascent), "/Ascent");
                FontFace face = (FontFace) metrics.pixels.data;
                p.writeIntEntry(metrics.scale(face.capHeight), "/CapHeight");
                face = (FontFace) metrics.pixels.data;
                int flags = face.flags;
                // Bit 1 of face.flags adds 64, bit 0 adds 262144, and 0x20 is always set; flags 3
                // gives 64 | 32 | 262144 = 262240.
                p.writeIntEntry(((flags & 2) != 0 ? 64 : 0) | 0x20 | ((flags & 1) != 0 ? 262144 : 0), "/Flags");
                p.writeName("/ItalicAngle", ContentWriter.formatFloat(((FontFace) metrics.pixels.data).italicAngle));
                PixelBuffer buffer = metrics.pixels;
                float s = metrics.scale(((FontFace) buffer.data).xMin);
                float s2 = metrics.scale(((FontFace) buffer.data).yMin);
                face = (FontFace) buffer.data;
                float s3 = metrics.scale(face.xMax - face.xMin);
                face = (FontFace) buffer.data;
                float s4 = metrics.scale(face.yMax - face.yMin);
                // The box is written as corners: scaled xMin -50 plus scaled width 1000 gives an
                // upper x of 950.
                p.writeRaw("/FontBBox");
                p.writeRaw(" ");
                p.writeRaw("[");
                p.writeFloat(s);
                p.writeRaw(" ");
                p.writeFloat(s2);
                p.writeRaw(" ");
                p.writeFloat(s + s3);
                p.writeRaw(" ");
                p.writeFloat(s2 + s4);
                p.writeRaw("]");
                ((PixelBuffer) extra).push(p);
                p.writeRaw(">>");
            }break;
            case 1: {
                ByteSink entries = new ByteSink(0);
                Buffers.reserve(1200);
                byte[] bytes = new byte[16];
                // one row per entry: 1 byte type, 4 bytes offset, 2 bytes generation
                for (int i = 0; i < ((ImageListHolder) source).list.size; ++i) {
                    ImageEntry entry = (ImageEntry) ((ImageListHolder) source).list.valueAt(i);
                    bytes[0] = (byte) entry.type;
                    entries.write(bytes, 0, 1);
                    // The packed value is emitted low byte first, so the byte order that reaches
                    // the stream is decided by packInt.
                    int x = Strings.packInt(entry.offset);
                    bytes[0] = (byte) x;
                    bytes[1] = (byte) (x >>> 8);
                    bytes[2] = (byte) (x >>> 16);
                    bytes[3] = (byte) (x >>> 24);
                    entries.write(bytes, 0, 4);
                    short x2 = Strings.packShort((short) entry.generation);
                    bytes[0] = (byte) x2;
                    bytes[1] = (byte) (x2 >>> 8);
                    entries.write(bytes, 0, 2);
                }
                try {
                    ByteSink encoded = new ByteSink(0);
                    try {
                        StreamFilter flateFilter = null;
                        // Rows take 7 bytes, so 28 entries (196 bytes) always use FlateFilter(1);
                        // from 29 entries, compression mode 3 switches to FlateFilter(3).
                        if (entries.size() < 200L) {
                            flateFilter = new FlateFilter(1);
                        } else if (((DocumentInfo) ((PdfDocument) owner).info).compressionMode == 3) {
                            flateFilter = new FlateFilter(3);
                        } else {
                            flateFilter = new FlateFilter(1);
                        }
                        // Encoding happens before the dictionary is written because /Length needs
                        // the compressed size.
                        flateFilter.encode(encoded, entries);
                        p.writeRaw("<<");
                        p.writeName("/Type", "/XRef");
                        // These widths must match the 1, 4 and 2 byte fields written per row
                        // above.
                        p.writeName("/W", "[1 4 2]");
                        ((EntryTable) extra).writeEntries(p);
                        flateFilter.writeFilter(p);
                        p.writeIntEntry((int) encoded.size(), "/Length");
                        p.writeRaw(">>");
                        p.writeRaw("stream");
                        p.writeRaw("\r\n");
                        
                        p.out.write(encoded.toByteArray(), 0, (int) encoded.size());
                        p.writeRaw("\r\n");
                        p.writeRaw("endstream");
                    } finally {
                        encoded.close();
                    }
                } finally {
                    entries.close();
                }
            }break;
            case 2: {
                p.writeRaw("<<");
                p.writeName("/Type", "/Font");
                CidFont cidFont = (CidFont) source;
                FontFace face = (FontFace) cidFont.pixels.data;
                p.writeName("/Subtype", face.isCid ? "/CIDFontType0" : "/CIDFontType2");
                p.writeText("/BaseFont", cidFont.fontName);
                p.writeName("/CIDToGIDMap", "/Identity");
                p.writeName("/FontDescriptor", ((DescriptorRef) extra).reference());
                // Default width 1000 is why glyphs whose scaled width is exactly 1000 are skipped
                // below and never listed in /W.
                p.writeIntEntry(1000, "/DW");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("[");
                int startIndex = 0;
                int lastIndex = 0;
                
                boolean isContiguous = false;
                EffectBase effect = cidFont.effect;
                ImageList glyphs = effect.usedGlyphs();
                IntList widths = new IntList();
                // Consecutive CIDs are merged into one run only when more than 4000 glyphs are
                // used; with fewer, every listed glyph starts its own run.
                isContiguous = glyphs.size > 4000;
                for (int tmpIdx = 0; tmpIdx < glyphs.size; ++tmpIdx) {

                    int index = glyphs.keyAt(tmpIdx);
                    int key = (Integer) glyphs.valueAt(tmpIdx);
                    // The map value keys the metrics lookup, falling back to the table default;
                    // the map key is the CID written to /W.
                    EntryTable table = ((FontWriterBase) effect.writer).font.metrics;
                    ToggleSettings settings = (ToggleSettings) ((IntKeyHashMap) table.entries).get(key);
                    if (settings == null) {
                        settings = (ToggleSettings) table.fallback;
                    }
                    int width = cidFont.scale(settings.width);
                    if (width == 1000)
                        continue;   // skip defaults
                    // lastIndex moves only when a width is kept, so CIDs 5, 6, 7 with 6 at width
                    // 1000 give runs starting at 5 and 7.
                    if (isContiguous && widths.size > 0 && index == lastIndex+1) {
                        widths.add(width);
                        lastIndex = index;
                    }
                    else {
                        CidFont.writeWidths(widths, startIndex, stringBuilder);
                        widths.clear();
                        widths.add(width);
                        startIndex = lastIndex = index;
                    }
                }
                CidFont.writeWidths(widths, startIndex, stringBuilder);
                p.writeName("/W", stringBuilder.append("]").toString());
                p.writeRaw("/CIDSystemInfo ");
                p.writeRaw("<<");
                p.writeTextEntry("/Ordering", "Identity");
                p.writeTextEntry("/Registry", "Adobe");
                p.writeIntEntry(0, "/Supplement");
                p.writeRaw(">>");
                p.writeRaw(">>");
            }break;
            default: {
                p.writeRaw("<<");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("[ ");
                // Each reference is followed by one space, so references A and B give "[ A B  ]"
                // with two spaces before the bracket.
                ArrayList items = ((OrderedMap) source).items();
                int size = items.size();
                for (int i = 0; i < size; ++i) {
                    AbstractPdfOperator operator = (AbstractPdfOperator) items.get(i);
                    StringBuilders.append(stringBuilder, operator.reference());
                    stringBuilder.append(" ");
                }
                p.writeName("/Fields", stringBuilder.append(" ]").toString());
                ResourceDictionary resources = (ResourceDictionary) extra;
                // /DR is written only when at least one of the five resource groups holds entries.
                if (((FieldDictionary) resources.firstGroup).count > 0 || ((FieldDictionary) resources.secondGroup).count > 0 || ((FieldDictionary) resources.thirdGroup).count > 0 || ((FieldDictionary) resources.fourthGroup).count > 0 || ((FieldDictionary) resources.fifthGroup).count > 0) {
                    p.writeRaw("/DR");
                    resources.writeTo(p);
                }
                p.writeRaw(">>");
            }
        }
    }

    @Override
    public void writeTail(ObjectWriter p) {
        switch (kind) {
            case 2:
                ((DescriptorRef) extra).writeObject(p);
                break;
            case 3: {
                ArrayList items = ((OrderedMap) source).items();
                int size = items.size();
                for (int i = 0; i < size; ++i) {
                    AbstractPdfOperator operator = (AbstractPdfOperator) items.get(i);
                    operator.writeObject(p);
                }
            }break;
        }
    }

    /**
     * Shortcut for a font descriptor: fixes kind 0 and stores the inputs that branch casts to.
     */
    public FontObject(PdfDocument w, FontMetrics metrics, PixelBuffer buffer) {
        super(w);
        kind = 0;
        source = metrics;
        extra = buffer;
    }
}
