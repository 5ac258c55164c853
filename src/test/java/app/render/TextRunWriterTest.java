/*
 * Checks how TextRunWriter turns a run into ODF text markup on its XML writer: space runs, tabs
 * and markup characters in the text, and runs that carry their own formatting.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextRunWriterTest {
    @Test
    public void writesSpacesAndTabsAsOdfElements() {
        TextRunWriter writer = new TextRunWriter();
        writer.settings = new WriterSettings();
        writer.settings.xml = new TextXmlWriter();
        TextRun run = new TextRun(new SourceCursor(""));
        run.text = "a  b\tc<";
        // In "a  b\tc<" the two spaces collapse into one text:s element with count 2, the tab
        // becomes text:tab, "<" is escaped to &lt;, and the letters pass through unchanged.
        writer.writeText(run);
        assertEquals("a<text:s text:c=\"2\"/>b<text:tab/>c&lt;", writer.settings.xml.out.toString());
    }

    @Test
    public void runWithItsOwnFormattingIsWrittenInASpan() {
        TextRunWriter writer = new TextRunWriter();
        writer.settings = new WriterSettings();
        writer.settings.xml = new TextXmlWriter();
        writer.styles = new StyleRegistry();
        TextRun run = new TextRun(new SourceCursor(""));
        run.text = "a";
        run.formatting = new RunFormatting();
        run.formatting.setBold(true);
        // Setting bold gives the run its own style, so its text is wrapped in a text:span; with a
        // fresh StyleRegistry the expected style name is T1.
        writer.writeText(run);
        assertEquals("<text:span text:style-name=\"T1\">a</text:span>", writer.settings.xml.out.toString());
    }
}
