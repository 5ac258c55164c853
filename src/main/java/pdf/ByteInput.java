/*
 * Wraps a ByteStream and reads it one byte at a time through a reused one-byte array, turning an
 * early end into an IllegalStateException.
 */
package pdf;

/**
 * Reads bytes from a seekable stream; running past the end throws.
 */
public final class ByteInput {
    public final ByteStream stream;
    private final byte[] one = new byte[1];

    public ByteInput(ByteStream stream) {
        this.stream = stream;
    }

    public final byte readByte() {
        // A result of 0 or less means the stream has ended.
        if (this.stream.read(this.one, 0, 1) <= 0) {
            throw new IllegalStateException("Unexpected end of stream.");
        }
        return this.one[0];
    }

    public final byte[] read(int count) {
        return readBytes(count);
    }

    public final byte[] readBytes(int count) {
        byte[] result = new byte[count];
        // Reads byte by byte, so a stream that ends early throws partway through and the bytes
        // read so far are lost; a count of 0 gives an empty array.
        for (int i = 0; i < count; i++) {
            result[i] = readByte();
        }
        return result;
    }
}
