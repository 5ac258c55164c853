package pdf;

/**
 * Reads bytes from a seekable stream; running past the end throws.
 */
public final class ByteInput {
    public final SeekableStream stream;

    public ByteInput(SeekableStream stream) {
        this.stream = stream;
    }

    public final byte readByte() {
        int value = this.stream.read();
        if (value < 0) {
            throw new IllegalStateException("Unexpected end of stream.");
        }
        return (byte) value;
    }

    public final byte[] readBytes(int count) {
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[i] = readByte();
        }
        return result;
    }
}
