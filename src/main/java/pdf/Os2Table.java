/*
 * Holds the fields of a font's OS/2 table and answers style and PANOSE questions from them.
 * toBytes serialises the fields back in table order, sizing the output by the version. Output is
 * big-endian, as ByteBuffer writes by default. The code page range is added from version 1, and
 * the height and character fields from version 2.
 */
package pdf;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The OS/2 table of a font: weight, widths, style bits, classification and metrics. Version 0 ends
 * after winDescent, version 1 adds the code page range, version 2 and up the x and cap heights and
 * the default, break and context values.
 */
public final class Os2Table {
    /**
     * These reference classifications are matched exactly against all ten PANOSE bytes.
     */
    private static final byte[] SYMBOL = {5, 5, 1, 2, 1, 7, 6, 2, 5, 7};
    private static final byte[] DINGBATS = {5, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    private static final byte[] EXTENDED_DINGBATS = {5, 2, 1, 2, 1, 5, 7, 7, 7, 7};

    public short version;
    public short avgCharWidth;
    public short weightClass;
    public short widthClass;
    public short fsType;
    public short subscriptXSize;
    public short subscriptYSize;
    public short subscriptXOffset;
    public short subscriptYOffset;
    public short superscriptXSize;
    public short superscriptYSize;
    public short superscriptXOffset;
    public short superscriptYOffset;
    public short strikeoutSize;
    public short strikeoutPosition;
    public short familyClass;
    public Panose panose;
    public UnicodeRange unicodeRange;
    public byte[] vendorId;
    public short fsSelection;
    public short firstCharIndex;
    public short lastCharIndex;
    public short typoAscender;
    public short typoDescender;
    public short typoLineGap;
    public short winAscent;
    public short winDescent;
    public Version codePageRange;
    public short xHeight;
    public short capHeight;
    public short defaultChar;
    public short breakChar;
    public short maxContext;

    /**
     * Style bits from fsSelection: 1 bold (bit 5), 2 italic (bit 0).
     */
    public int getStyle() {
        // Example: fsSelection 0x21 (bold and italic bits set) gives 3, and 0x20 gives 1.
        return ((this.fsSelection & 0x20) != 0 ? 1 : 0) | ((this.fsSelection & 1) != 0 ? 2 : 0);
    }

    /**
     * The Symbol font, by its PANOSE classification.
     */
    public boolean isSymbolFont() {
        return Arrays.equals(this.panose.bytes, SYMBOL);
    }

    /**
     * A dingbats font such as Wingdings, by its PANOSE classification.
     */
    public boolean isDingbatsFont() {
        return Arrays.equals(this.panose.bytes, DINGBATS);
    }

    /**
     * A second dingbats font such as Wingdings 2, by its PANOSE classification.
     */
    public boolean isExtendedDingbatsFont() {
        return Arrays.equals(this.panose.bytes, EXTENDED_DINGBATS);
    }

    public byte[] toBytes() {
        // Masks the version so it is read as unsigned.
        int v = this.version & 0xFFFF;
        // Version 0 fields take 78 bytes. Version 1 adds 8 for the code page range, and version 2
        // adds 10 more, giving 96. Version 5 and up allocate 100 bytes, but only 96 are written,
        // so the last four stay zero.
        ByteBuffer out = ByteBuffer.allocate(v == 0 ? 78 : v == 1 ? 86 : v < 5 ? 96 : 100);
        short[] head = {this.version, this.avgCharWidth, this.weightClass, this.widthClass, this.fsType, this.subscriptXSize,
                this.subscriptYSize, this.subscriptXOffset, this.subscriptYOffset, this.superscriptXSize, this.superscriptYSize,
                this.superscriptXOffset, this.superscriptYOffset, this.strikeoutSize, this.strikeoutPosition, this.familyClass};
        for (short value : head) {
            out.putShort(value);
        }
        // The PANOSE array must hold at least 10 bytes or put throws; any extra bytes are ignored.
        out.put(this.panose.bytes, 0, 10);
        out.putInt(this.unicodeRange.range1).putInt(this.unicodeRange.range2).putInt(this.unicodeRange.range3).putInt(this.unicodeRange.range4);
        // The vendor id must hold at least 4 bytes; only the first 4 are written.
        out.put(this.vendorId, 0, 4);
        short[] metrics = {this.fsSelection, this.firstCharIndex, this.lastCharIndex, this.typoAscender, this.typoDescender,
                this.typoLineGap, this.winAscent, this.winDescent};
        for (short value : metrics) {
            out.putShort(value);
        }
        // Fields are written only up to what the version holds, matching the buffer size chosen
        // above.
        if (v >= 1) {
            out.putInt(this.codePageRange.range1).putInt(this.codePageRange.range2);
        }
        if (v >= 2) {
            out.putShort(this.xHeight).putShort(this.capHeight).putShort(this.defaultChar).putShort(this.breakChar).putShort(this.maxContext);
        }
        return out.array();
    }
}
