/*
 * Writes shorts and ints low byte first, each as one small array handed to the sink.
 */
package core;

import pdf.ByteSink;

/**
 * Writes little-endian numbers to a sink.
 */
public final class DataWriter {
    public final ByteSink sink;

    /**
     * The encoding code is for text; only numbers are written here.
     */
    public DataWriter(ByteSink sink, int encoding) {
        this.sink = sink;
    }

    public void writeShort(short value) {
        this.sink.write(new byte[] {(byte) value, (byte) (value >> 8)}, 0, 2);
    }

    public void writeInt(int value) {
        // Example: 0x12345678 is written as the bytes 78 56 34 12.
        this.sink.write(new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)}, 0, 4);
    }
}
