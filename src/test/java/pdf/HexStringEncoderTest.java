package pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HexStringEncoderTest {
    private static String write(int raw) {
        StringBuilder out = new StringBuilder();
        new HexStringEncoder().writeChar(0, raw, out::append);
        return out.toString();
    }

    @Test
    public void writesSymbolAreaCodeAsItsByte() {
        assertEquals("41", write(0xF041));
        assertEquals("E9", write(0xE9));
    }

    @Test
    public void writesUnmappedCodeAsQuestionMark() {
        assertEquals("3F", write(240));
    }
}
