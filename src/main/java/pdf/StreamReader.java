/*
 * Reads consecutive little-endian values from a byte array. A ByteBuffer's position advances with
 * each read, so fields must be read in record order.
 */
package pdf;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the little-endian values of a record: ints, shorts, rectangles as four floats (x, y, width,
 * height), and strings of UTF-16 code units by their length.
 */
public final class StreamReader {
    private final ByteBuffer buffer;

    public StreamReader(byte[] data) {
        this.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    public final int readInt() {
        // Throws BufferUnderflowException when fewer than four bytes remain, as every read here
        // does when bytes run short.
        return this.buffer.getInt();
    }

    public final short readShort() {
        return this.buffer.getShort();
    }

    public final Bounds readRect() {
        // Java evaluates arguments left to right, so the four floats are read in the order x, y,
        // width, height.
        return new Bounds(this.buffer.getFloat(), this.buffer.getFloat(), this.buffer.getFloat(), this.buffer.getFloat());
    }

    public final String readString(int length) {
        // length counts UTF-16 code units, two bytes each: length 3 reads six bytes.
        byte[] bytes = new byte[length * 2];
        this.buffer.get(bytes);
        return new String(bytes, StandardCharsets.UTF_16LE);
    }
}
