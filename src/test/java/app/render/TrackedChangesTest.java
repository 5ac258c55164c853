/*
 * Reads an ODF tracked-changes element into the read context. The on/off attribute goes to the
 * document settings, and each changed region is stored by its id with its change info; a deletion
 * also keeps the removed paragraphs. The test then puts one change on the change stack and checks
 * that applying the last change gives a span the revision's author.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.StringReader;
import org.junit.Test;
import pdf.DateFactory;

public class TrackedChangesTest {
    @Test
    public void readsInsertionAndDeletionRegions() {
        // The second region gives its id with xml:id instead of text:id, and both forms are read
        // as keys.
        String xml = "<text:tracked-changes xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
                + " xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\""
                + " text:track-changes=\"false\">"
                + "<text:changed-region text:id=\"ct1\"><text:insertion><office:change-info><dc:creator>Ann</dc:creator>"
                + "<dc:date>2020-03-04T05:06:07</dc:date></office:change-info></text:insertion></text:changed-region>"
                + "<text:changed-region xml:id=\"ct2\"><text:deletion><office:change-info><dc:creator>Bob</dc:creator>"
                + "</office:change-info><text:p>gone <text:span>away</text:span></text:p></text:deletion></text:changed-region>"
                + "</text:tracked-changes>";
        OdfReadContext context = new OdfReadContext(new OdfCursor(new StringReader(xml)), new Document());

        TrackedChanges.readTrackedChanges(context);

        assertFalse(context.document.settings.trackChanges);
        Holder info = (Holder) context.contentChanges.get("ct1").change.info;
        assertEquals("Ann", info.first);
        // The date is compared by its ticks against a DateFactory built from the same fields.
        assertEquals(new DateFactory(2020, 3, 4, 5, 6, 7, 2).ticks, ((DateFactory) info.second).ticks);
        DeletionChange deletion = (DeletionChange) context.contentChanges.get("ct2").change;
        assertEquals("Bob", ((Holder) deletion.info).first);
        Paragraph paragraph = (Paragraph) deletion.content.get(0);
        // Text inside a nested span joins the paragraph's text, so one piece holds both words.
        assertEquals("gone away", ((TextPiece) paragraph.children.get(0)).text);

        context.changeStack.put(0, context.contentChanges.get("ct1"));
        TextSpan span = new TextSpan();
        TrackedChanges.applyLastChange(context, span);
        assertEquals("Ann", ((RevisionInfo) span.props.get(14)).author);
    }
}
