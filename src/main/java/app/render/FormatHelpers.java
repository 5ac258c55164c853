/*
 * Static helpers shared by the document format readers and writers: one writes a font's alternate
 * name, the other walks a PLCF.
 */
package app.render;

import pdf.BinaryStream;

/**
 * Shared pieces of the Word readers and writers.
 */
public final class FormatHelpers {
    private FormatHelpers() {
    }

    /**
     * Writes the font table entry's alternate name, when it has one.
     */
    public static void writeFontCommon(FontInfo font, XmlPartWriter out) {
        if (!out.isNullOrEmpty(font.altName)) {
            out.writeValueElement("w:altName", font.altName);
        }
    }

    /**
     * Reads a PLCF of length bytes: count + 1 offsets, then count items of itemSize bytes, each
     * handed to reader with the offsets it spans.
     */
    public static void readPlcf(BinaryStream in, int length, int itemSize, PlcfItemReader reader) {
        if (length == 0) {
            return;
        }
        // With length 16 and itemSize 2, count is (16 - 4) / 6 = 2, giving three offsets and two
        // items; with itemSize 0 only offsets are read.
        int count = (length - 4) / (4 + itemSize);
        int[] offsets = new int[count + 1];
        for (int i = 0; i <= count; i++) {
            offsets[i] = in.readInt();
        }
        // All offsets are read before any item, so the reader must consume exactly itemSize bytes
        // per item to keep the stream aligned.
        for (int i = 0; i < count; i++) {
            reader.readItem(in, offsets[i], offsets[i + 1]);
        }
    }
}
