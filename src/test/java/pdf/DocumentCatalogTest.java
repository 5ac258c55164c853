/*
 * Checks that DocumentCatalog writes an outline tree and the page mode that shows outlines.
 */
package pdf;

import static org.junit.Assert.assertTrue;

import app.render.MultiTypeHolder;
import app.render.PdfDocument;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class DocumentCatalogTest {
    @Test
    public void writesOutlineTreeAndPageMode() {
        PdfDocument document = new PdfDocument();
        DocumentSettings settings = new DocumentSettings();
        // pageMode 1 is what the test expects to be written as /UseOutlines.
        settings.pageMode = 1;
        document.settings = settings;
        CodeBlockFormat root = new CodeBlockFormat();
        CodeBlockFormat chapter = new CodeBlockFormat();
        chapter.title = "One";
        root.items.add(chapter);
        OutlineHolder outlines = new OutlineHolder();
        outlines.value = root;
        // The holder links the document and its outline root; the catalog reads the outlines
        // through it and also needs a page tree before writeObject.
        MultiTypeHolder holder = new MultiTypeHolder(0, false);
        holder.first = document;
        holder.root = outlines;
        DocumentCatalog catalog = new DocumentCatalog(document);
        catalog.holder = holder;
        catalog.pages = new PageTree(document);
        ByteSink sink = new ByteSink(0);
        catalog.writeObject(new ObjectWriter(new ContentWriter(sink)));
        // ISO-8859-1 maps each byte to one char, so the raw PDF bytes can be searched as text.
        String pdf = new String(sink.toByteArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("/Outlines 3 0 R /PageMode /UseOutlines"));
        // With one chapter, its object 4 is both /First and /Last, and /Count is 1.
        assertTrue(pdf, pdf.contains("3 0 obj\r\n<</Type /Outlines /First 4 0 R /Last 4 0 R /Count 1 >>"));
        assertTrue(pdf, pdf.contains("<</Title (One) /Parent 3 0 R >>"));
    }
}
