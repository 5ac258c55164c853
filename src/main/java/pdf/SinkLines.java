/*
 * Turns a ByteStream into lines of text. An anonymous InputStream adapts the stream's reads, and
 * an InputStreamReader decodes the bytes in the given charset for the Lines base class.
 */
package pdf;

import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * The lines of the text in a stream, read from its position on in the given encoding.
 */
public final class SinkLines extends Lines {
    public SinkLines(ByteStream stream, Charsets encoding) {
        super(new InputStreamReader(new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                // Masking with 0xFF returns the byte as 0 to 255, so a 0xFF byte is not mistaken
                // for the end-of-stream value -1.
                return stream.read(one, 0, 1) == 1 ? one[0] & 0xFF : -1;
            }

            @Override
            public int read(byte[] buffer, int offset, int count) {
                int n = stream.read(buffer, offset, count);
                // InputStream signals the end with -1, so a read that yields nothing for a
                // non-zero request is mapped to -1. A zero-length request still returns 0.
                return n <= 0 && count > 0 ? -1 : n;
            }
        }, encoding.charset));
    }
}
