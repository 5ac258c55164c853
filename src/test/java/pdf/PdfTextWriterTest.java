/*
 * Checks that flush, while a TJ text array is open and a font change is pending, first closes the
 * array and then writes the current font as a Tf operator.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import app.render.PdfDocument;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class PdfTextWriterTest {
    @Test
    public void writesPendingFontAfterClosingTextArray() {
        PdfDocument document = new PdfDocument();
        ElementCache context = new ElementCache(false);
        GraphicsState state = new GraphicsState();
        state.text.font = new FontSelection("F1", 12);
        context.state = state;
        document.context = context;
        ByteSink sink = new ByteSink(0);
        PdfTextWriter text = new PdfTextWriter();
        text.document = document;
        text.writer = new ContentWriter(sink);
        // Both flags are set directly to reach this state without writing any text.
        text.inTextArray = true;
        text.needsFontSet = true;

        text.flush();

        // The font name and size come from the graphics state's text font, F1 at 12.
        assertEquals("] TJ /F1 12 Tf ", new String(sink.toByteArray(), StandardCharsets.ISO_8859_1));
    }
}
