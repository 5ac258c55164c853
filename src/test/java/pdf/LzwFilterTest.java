/*
 * Checks LzwFilter decoding, both with and without undoing a PNG Up predictor.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LzwFilterTest {
    private static String decode(LzwFilter filter, int... encoded) {
        ByteSink input = new ByteSink(0);
        for (int b : encoded) {
            input.write(b);
        }
        // The sink is rewound so the filter reads the coded bytes from the start.
        input.seek(0L);
        IByteSource output = filter.wrap(input);
        byte[] buffer = new byte[64];
        // A single read into 64 bytes is taken, so the decoded text has to fit and arrive in one
        // read.
        return new String(buffer, 0, output.read(buffer, 0, buffer.length), StandardCharsets.US_ASCII);
    }

    @Test
    public void decodesThePdfReferenceExample() {
        LzwFilter filter = new LzwFilter();
        // This test sets hasPredictor to true and expects the plain LZW output; the next test
        // keeps the default and expects the predictor undone.
        filter.hasPredictor = true;
        assertEquals("-----A---B", decode(filter, 0x80, 0x0B, 0x60, 0x50, 0x22, 0x0C, 0x0C, 0x85, 0x01));
    }

    @Test
    public void undoesThePngUpPredictorByDefault() {
        // Rows "2 0x41" and "2 0x01" (filter Up), LZW-coded as 256 2 65 2 1 257 in 9-bit codes.
        assertEquals("AB", decode(new LzwFilter(), 0x80, 0x00, 0x88, 0x20, 0x20, 0x0C, 0x04));
    }
}
