/*
 * Checks Sha224Digest against fixed known hashes for one message that fits in a block and one that
 * does not.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Sha224DigestTest {
    private static String digest(String message) {
        Sha224Digest digest = new Sha224Digest();
        byte[] in = message.getBytes(StandardCharsets.US_ASCII);
        digest.update(in, 0, in.length);
        // The output buffer is sized from getDigestSize, and the 28 bytes print as 56 hex
        // characters.
        byte[] out = new byte[digest.getDigestSize()];
        digest.finishInto(0, out);
        StringBuilder hex = new StringBuilder();
        for (byte b : out) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void hashesOneBlockMessage() {
        assertEquals("23097d223405d8228642a477bda255b32aadbce4bda0b3f7e36c9da7", digest("abc"));
    }

    @Test
    public void hashesMessageWhoseLengthSpillsIntoSecondBlock() {
        // The message is 56 bytes, and padding adds at least 9 more (0x80 and the 8-byte length),
        // which makes 65; that exceeds a 64-byte block, so a second block is needed.
        assertEquals("75388b16512776cc5dba5da1fd890150b0c6455cb4f58b1952522525",
                digest("abcdbcdecdefdefgefghfghighijhijkijkljklmklmnlmnomnopnopq"));
    }
}
