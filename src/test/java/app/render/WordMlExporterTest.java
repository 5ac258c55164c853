/*
 * Builds a document with one section holding one paragraph, exports it through WordMlExporter into
 * an in-memory ByteSink, and checks the UTF-8 text. Each test supplies only the paragraph's
 * content through export's fill callback. The checks cover four things: plain runs come out as
 * w:t, field start, separator and end come out as w:fldChar runs, field code text comes out as
 * w:instrText, and the output ends by closing the paragraph, section, body and document.
 */
package app.render;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import org.junit.Test;
import pdf.ByteSink;

public class WordMlExporterTest {
    @Test
    public void writesRunsAndFieldsAsWordMl() {
        String xml = export(paragraph -> {
            paragraph.append(new Run(paragraph, "Hello"));
            paragraph.append(new FieldStart(null, null, 33));
            paragraph.append(new Run(paragraph, " PAGE "));
            paragraph.append(new FieldEnd(null, null, 33, false));
        });

        assertTrue(xml.contains("<w:style w:type=\"paragraph\" w:styleId=\"Normal\">"));
        // Each run is expected in its own w:r element, with the text directly inside it and no
        // properties between w:r and w:t.
        assertTrue(xml.contains("<w:r><w:t>Hello</w:t></w:r><w:r><w:fldChar w:fldCharType=\"begin\" /></w:r>"));
        assertTrue(xml.contains("<w:instrText> PAGE </w:instrText>"));
        assertTrue(xml.endsWith("</w:p></wx:sect></w:body></w:wordDocument>"));
    }

    @Test
    public void fieldCodeStopsAtTheSeparator() {
        String xml = export(paragraph -> {
            paragraph.append(new FieldStart(null, null, 33));
            paragraph.append(new Run(paragraph, " PAGE "));
            paragraph.append(new FieldSeparator(null, null, 33));
            paragraph.append(new Run(paragraph, "7"));
            paragraph.append(new FieldEnd(null, null, 33, true));
        });

        // Only the run before the separator is written as w:instrText; the "7" after it comes out
        // as ordinary w:t text.
        assertTrue(xml.contains("<w:r><w:instrText> PAGE </w:instrText></w:r>"
                + "<w:r><w:fldChar w:fldCharType=\"separate\" /></w:r><w:r><w:t>7</w:t></w:r>"));
    }

    /** The WordML of a document whose one section holds the paragraph that fill builds. */
    private static String export(Consumer<Paragraph> fill) {
        Document document = new Document();
        // The Normal style is created before export; the first test expects it as a paragraph
        // style with styleId Normal.
        document.styles.create(1, "Normal");
        Section section = new Section(document, 0);
        section.body = new SectionBody();
        document.sections.add(section);
        Paragraph paragraph = new Paragraph(document);
        fill.accept(paragraph);
        // The paragraph is filled before it is added to the section body, so the export sees its
        // finished content.
        section.body.items.add(paragraph);
        ByteSink output = new ByteSink(0);

        new WordMlExporter().exportDocument(new ExportSettings(document, output));

        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }
}
