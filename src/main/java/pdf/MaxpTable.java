/*
 * Holds a maxp table's fields and writes them as big-endian bytes; toBytes picks the short or the
 * full layout from the version alone.
 */
package pdf;

import java.nio.ByteBuffer;

/**
 * The maxp table of a font: its glyph count and, from version 1.0 (0x10000), the limits TrueType
 * hinting needs. Version 0.5 (0x5000) has the glyph count only.
 */
public final class MaxpTable {
    public int version;
    /**
     * Stored as signed shorts; putShort writes the same 16 bits, so a count of 65535 held as -1 is
     * written back as 0xFFFF.
     */
    public short numGlyphs;
    public short maxPoints;
    public short maxContours;
    public short maxCompositePoints;
    public short maxCompositeContours;
    public short maxZones;
    public short maxTwilightPoints;
    public short maxStorage;
    public short maxFunctionDefs;
    public short maxInstructionDefs;
    public short maxStackElements;
    public short maxSizeOfInstructions;
    public short maxComponentElements;
    public short maxComponentDepth;

    public byte[] toBytes() {
        // Any version other than 0x10000, not only 0x5000, gets the 6-byte form: 4 bytes of
        // version and 2 bytes of glyph count.
        if (this.version != 0x10000) {
            return ByteBuffer.allocate(6).putInt(this.version).putShort(this.numGlyphs).array();
        }
        // 4 bytes of version plus 14 shorts of 2 bytes each make 32.
        ByteBuffer out = ByteBuffer.allocate(32);
        out.putInt(this.version);
        // This is the order the values are written in, so it must follow the table's field layout.
        short[] values = {this.numGlyphs, this.maxPoints, this.maxContours, this.maxCompositePoints,
                this.maxCompositeContours, this.maxZones, this.maxTwilightPoints, this.maxStorage, this.maxFunctionDefs,
                this.maxInstructionDefs, this.maxStackElements, this.maxSizeOfInstructions, this.maxComponentElements,
                this.maxComponentDepth};
        for (short value : values) {
            out.putShort(value);
        }
        return out.array();
    }
}
