/*
 * Wraps a ByteSink to write values low byte first. Through getWritten it reports how far the sink
 * has moved since construction.
 */
package app.util;

import pdf.ByteSink;

/**
 * Writes little-endian values to a stream, counting the bytes written from its position at
 * start.
 */
public final class StreamAdapter {
    public final ByteSink stream;
    private final long start;

    /**
     * Mode 0 writes the values little-endian.
     */
    public StreamAdapter(ByteSink stream, int mode) {
        this.stream = stream;
        this.start = stream.getPosition();
    }

    public void writeByte(int value) {
        this.stream.write(value);
    }

    public void writeShort(int value) {
        this.stream.write(value);
        // The second call passes the value shifted right by eight. writeInt repeats this for the
        // high half, so 0x12345678 goes out as the 0x5678 half and then the 0x1234 half.
        this.stream.write(value >> 8);
    }

    public void writeInt(int value) {
        writeShort(value);
        writeShort(value >> 16);
    }

    public void write(byte[] data) {
        this.stream.write(data, 0, data.length);
    }

    /**
     * Bytes written since the adapter was made.
     */
    public int getWritten() {
        return (int) (this.stream.getPosition() - this.start);
    }
}
