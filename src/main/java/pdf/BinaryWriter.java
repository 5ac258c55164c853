/*
 * Sends bytes to a Stream: ASCII text, the fixed stream header, and one-byte values and attribute
 * ids, each written right after its tag byte.
 */
package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Writes a PCL XL stream: raw bytes and text, the stream header, ubyte values (tag 0xC0) and
 * attribute ids (tag 0xF8), least significant byte first.
 */
public final class BinaryWriter {
    public final Stream stream;
    public final int kind;

    public BinaryWriter(Stream stream, int kind) {
        this.stream = stream;
        this.kind = kind;
    }

    public void writeByte(byte b) {
        this.stream.writeByte(b);
    }

    public void writeString(String text) {
        // Characters outside US-ASCII become the replacement byte '?', as String.getBytes does for
        // unmappable input.
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * The header of a little-endian binary stream of protocol class 2.0.
     */
    public void writeStreamHeader() {
        writeString(") HP-PCL XL;2;0\n");
    }

    public void writeValue(byte value) {
        writeByte((byte) 0xC0);
        writeByte(value);
    }

    public void writeAttribute(byte id) {
        writeByte((byte) 0xF8);
        writeByte(id);
    }

    /**
     * The first count bytes of data, as they are.
     */
    public void writeData(int count, byte[] data) {
        // count must not exceed data.length; bytes past count are not written.
        this.stream.write(data, 0, count);
    }
}
