/*
 * Checks that BrushRenderer writes a solid RGB brush as the exact byte sequence expected.
 */
package pdf;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import support.Host;

public class BrushRendererTest {
    @Test
    public void writesSolidBrushAsPclXlColorAndSource() {
        BrushRenderer renderer = new BrushRenderer();
        // The renderer and the Host point at each other, and the writer is reached through the
        // Host, so all three links are set before writeBrush.
        renderer.pdfWriter = new Host();
        renderer.pdfWriter.renderer = renderer;
        TextWriter writer = new TextWriter(new ByteSink(0));
        renderer.pdfWriter.writer = writer;

        renderer.writeBrush(new SolidBrush(new RgbColor(255, 128, 0)), false);

        // ubyte_array of 3 (length as uint16), the RGB bytes, attribute RGBColor, SetBrushSource.
        assertArrayEquals(new byte[] {(byte) 0xC8, (byte) 0xC1, 3, 0, (byte) 255, (byte) 128, 0, (byte) 0xF8, 11, 99},
                writer.stream.toByteArray());
    }
}
