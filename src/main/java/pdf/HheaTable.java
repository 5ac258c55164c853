/*
 * Holds the fields of an hhea or vhea table and writes them back as the table's 36 bytes, in field
 * order.
 */
package pdf;

import java.nio.ByteBuffer;

/**
 * The hhea (kind 1) or vhea (kind 0) table of a font: the line metrics of its horizontal or
 * vertical layout and the number of metrics in hmtx or vmtx.
 */
public final class HheaTable {
    public final int kind;
    public int version;
    public short ascender;
    public short descender;
    public short lineGap;
    public short advanceMax;
    public short minLeadingBearing;
    public short minTrailingBearing;
    public short maxExtent;
    public short caretSlopeRise;
    public short caretSlopeRun;
    public short caretOffset;
    public short reserved1;
    public short reserved2;
    public short reserved3;
    public short reserved4;
    public short metricDataFormat;
    public short numberOfMetrics;

    public HheaTable(int kind) {
        this.kind = kind;
    }

    public byte[] toBytes() {
        // 4 bytes of version plus 16 shorts of 2 bytes each make 36.
        ByteBuffer out = ByteBuffer.allocate(36);
        out.putInt(this.version);
        // The kind is not written; only the layout fields are, in table order.
        short[] values = {this.ascender, this.descender, this.lineGap, this.advanceMax, this.minLeadingBearing,
                this.minTrailingBearing, this.maxExtent, this.caretSlopeRise, this.caretSlopeRun, this.caretOffset,
                this.reserved1, this.reserved2, this.reserved3, this.reserved4, this.metricDataFormat, this.numberOfMetrics};
        for (short value : values) {
            out.putShort(value);
        }
        // ByteBuffer writes big-endian by default, which is the byte order of font tables.
        return out.array();
    }
}
