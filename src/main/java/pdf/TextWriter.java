package pdf;

import java.nio.charset.StandardCharsets;

/**
 * Destination of written text and of the operators and data of a PCL XL stream: all go into
 * stream as bytes. PCL XL numbers are little-endian.
 */
public class TextWriter {
    public final ByteSink stream;
    /**
     * Null for UTF-8.
     */
    public final Charsets encoding;

    public TextWriter(ByteSink stream) {
        this(stream, null);
    }

    public TextWriter(ByteSink stream, Charsets encoding) {
        this.stream = stream;
        this.encoding = encoding;
    }

    /**
     * Writes text in the writer's encoding.
     */
    public void write(String text) {
        byte[] bytes = text.getBytes(this.encoding == null ? StandardCharsets.UTF_8 : this.encoding.charset);
        this.stream.write(bytes, 0, bytes.length);
    }

    /**
     * Writes text and a CR LF line end.
     */
    public final void writeLine(String text) {
        write(text);
        newLine();
    }

    public final void newLine() {
        write("\r\n");
    }

    /**
     * Text goes to the stream as it is written, so there is nothing to flush.
     */
    public final void flush(boolean flushStream, boolean flushEncoder) {
    }

    /**
     * Closes the stream too.
     */
    public final void close() {
        this.stream.close();
    }

    /**
     * An operator, or any single byte as it stands.
     */
    public final void writeByte(byte value) {
        this.stream.put(value);
    }

    /**
     * An attribute id, tagged attr_ubyte (0xF8).
     */
    public final void writeOp(byte attribute) {
        this.stream.put((byte) 0xF8);
        this.stream.put(attribute);
    }

    /**
     * A ubyte value, tagged 0xC0.
     */
    public final void writeFlag(byte value) {
        this.stream.put((byte) 0xC0);
        this.stream.put(value);
    }

    /**
     * The first count bytes of bytes, as they stand.
     */
    public final void writeBytes(int count, byte[] bytes) {
        this.stream.write(bytes, 0, count);
    }

    /**
     * A packed point as sint16_xy (0xD3): x then y, rounded.
     */
    public final void writeInt(long point) {
        this.stream.put((byte) 0xD3);
        writeShort(Math.round(Float.intBitsToFloat((int) point)));
        writeShort(Math.round(MapUtil.getY(point)));
    }

    /**
     * A uint16_array (0xC9): its length as a uint16 (0xC1), then the values.
     */
    public final void writeLong(short[] values) {
        this.stream.put((byte) 0xC9);
        this.stream.put((byte) 0xC1);
        writeShort(values.length);
        for (short value : values) {
            writeShort(value);
        }
    }

    private void writeShort(int value) {
        this.stream.put((byte) value);
        this.stream.put((byte) (value >> 8));
    }
}
