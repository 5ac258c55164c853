/*
 * Checks how HexStringEncoder writes single character codes as two hex digits.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexStringEncoderTest {
    private static String write(int raw) {
        TextWriter out = new TextWriter(new ByteSink(0));
        new HexStringEncoder().writeChar(0, raw, out);
        return new String(out.stream.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    public void writesSymbolAreaCodeAsItsByte() {
        // A code in the 0xF000 area is written as its low byte, so 0xF041 gives 41, while a plain
        // 0xE9 gives E9.
        assertEquals("41", write(0xF041));
        assertEquals("E9", write(0xE9));
    }

    @Test
    public void writesUnmappedCodeAsQuestionMark() {
        // 240 is expected to have no mapping, so the fallback 3F is written.
        assertEquals("3F", write(240));
    }
}
