// Stand-in for BouncyCastle's DefiniteLengthInputStream (org.bouncycastle.asn1, package-private
// there): the contents of a definite-length encoding.
package app.docx.writer;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.util.io.Streams;

/**
 * Bulk reads fall through to InputStream's default, which calls read() once per byte and, after
 * the first byte, turns a truncation EOFException into a short count; BouncyCastle's
 * DefiniteLengthInputStream overrides the bulk read and throws.
 */
public final class DefiniteStream extends LimitedStream {
    private final int originalLength;
    private int remaining;

    public DefiniteStream(InputStream in, int length, int limit) {
        super(in, limit);
        if (length < 0) {
            throw new IllegalArgumentException("negative lengths not allowed");
        }
        if (length == 0) {
            setParentEofDetect(true);
        }
        this.originalLength = length;
        this.remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int b = this.in.read();
        if (b < 0) {
            throw new EOFException("DEF length " + this.originalLength + " object truncated by " + this.remaining);
        }
        if (--this.remaining == 0) {
            setParentEofDetect(true);
        }
        return b;
    }

    /**
     * Reads the rest of the contents.
     */
    public byte[] toByteArray() throws IOException {
        if (this.remaining == 0) {
            return new byte[0];
        }
        if (this.remaining >= this.limit) {
            throw new IOException("corrupted stream - out of bounds length found: " + this.remaining + " >= " + this.limit);
        }
        byte[] bytes = new byte[this.remaining];
        if ((this.remaining -= Streams.readFully(this.in, bytes)) != 0) {
            throw new EOFException("DEF length " + this.originalLength + " object truncated by " + this.remaining);
        }
        setParentEofDetect(true);
        return bytes;
    }
}
