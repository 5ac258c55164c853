/*
 * Checks GlResourceHandler both as a compressor and as a font program writer. The two round-trip
 * tests go through the helpers below. The compress helper loads the bytes into a ByteSink and
 * rewinds it, and it rewinds the packed sink it returns as well, so decompress reads from the
 * first byte. The font test sets the writer's public fields by hand, adds one table and looks for
 * fixed pieces of the text it writes.
 */
package rtf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import org.junit.Test;
import pdf.ByteSink;
import pdf.FontFace;
import pdf.GlyphMapping;
import pdf.OutputTarget;
import pdf.PostTable;
import pdf.TableDirectory;

public class GlResourceHandlerTest {
    @Test
    public void compressedChunksDecompressToTheInput() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; text.length() < 6000; i++) {
            text.append("Attribute VB_Name = \"Module").append(i % 7).append("\"\r\n");
        }
        byte[] data = text.toString().getBytes(StandardCharsets.US_ASCII);

        ByteSink packed = compress(data);

        // The loop stops once the text reaches 6000 bytes, and only seven distinct lines repeat,
        // so the packed form must fall below half that length.
        assertTrue(packed.length() < data.length / 2);
        assertArrayEquals(data, decompress(packed));
    }

    @Test
    public void storedChunkOfIncompressibleDataDecompressesToTheInput() {
        byte[] data = new byte[4096];
        // Seed 1 makes the 4096 random bytes the same on every run, and random data gives the
        // compressor no repeats to exploit.
        new Random(1).nextBytes(data);

        assertArrayEquals(data, decompress(compress(data)));
    }

    private static ByteSink compress(byte[] data) {
        ByteSink input = new ByteSink(0);
        input.write(data, 0, data.length);
        input.seek(0);
        ByteSink packed = new ByteSink(0);
        GlResourceHandler.compress(input, packed);
        packed.seek(0);
        return packed;
    }

    private static byte[] decompress(ByteSink packed) {
        ByteSink unpacked = new ByteSink(0);
        GlResourceHandler.decompress(packed, unpacked);
        return unpacked.toByteArray();
    }

    @Test
    public void fontProgramHoldsTheTablesAsHexStrings() {
        GlResourceHandler writer = new GlResourceHandler(3);
        writer.source = new TableDirectory(true);
        FontFace face = new FontFace();
        face.postScriptName = "Sample";
        face.unitsPerEm = 1000;
        face.xMin = -200;
        writer.store = face;
        writer.state = new PostTable();
        writer.target = new GlyphMapping[] {new GlyphMapping(65, 3)};
        writer.setPosition(0x10000);
        writer.putTable("head", new byte[] {1, 2, 3, 4, 5});

        ByteSink out = new ByteSink(0);
        writer.writeFontProgram(new OutputTarget(out));
        String program = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);

        assertTrue(program.startsWith("%!PS-TrueType font\r\n"));
        // xMin of -200 over unitsPerEm of 1000 gives -0.2; the other bounds were never set and
        // print as 0.
        assertTrue(program.contains("/FontName /Sample\r\n/FontBBox [-0.2 0 0 0]\r\n"));
        // Character code 65 is 0x41 in hex, so its mapping to glyph 3 is written under the name
        // uni0041.
        assertTrue(program.contains("/uni0041 3\r\n"));
        // The directory (version 1.0, one table, then the head record at offset 28 with length 5),
        // then the table padded to a multiple of four bytes.
        assertTrue(program.contains("<\r\n00010000000100100000000068656164060203040000001c00000005>\r\n<\r\n0102030405000000>"));
    }
}
