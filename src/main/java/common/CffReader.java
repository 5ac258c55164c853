/*
 * Reads CFF data through the FontDataReader held in data. Bytes come from its stream, while seek
 * moves the underlying base stream to start plus offset.
 */
package common;

import pdf.ByteStream;
import pdf.FontDataReader;

/**
 * Reads CFF data that starts at start in a font file; data is the FontDataReader over the file.
 * Offsets given to seek count from start.
 */
public final class CffReader {
    public Object data;
    public long start;

    public ByteStream stream() {
        return ((FontDataReader) this.data).stream.base;
    }

    /**
     * An unsigned byte.
     */
    public short readCard8() {
        // Masking with 0xFF turns the signed byte into 0..255, so the byte 0xFF reads as 255.
        return (short) (((FontDataReader) this.data).stream.readByte() & 0xFF);
    }

    public byte[] readBytes(int count) {
        return ((FontDataReader) this.data).stream.readBytes(count);
    }

    public void seek(int offset) {
        stream().seek(this.start + offset);
    }
}
