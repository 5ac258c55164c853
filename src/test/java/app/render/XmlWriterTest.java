package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.nio.charset.StandardCharsets;
import org.junit.Test;
import pdf.ByteSink;
import pdf.Names;
import pdf.Strings2;

public class XmlWriterTest {
    @Test
    public void writesCleanedEscapedIndentedXml() {
        ByteSink out = new ByteSink(0);
        XmlWriter writer = new XmlWriter(out, true);
        writer.writeStandalone("root");
        writer.writeAttribute("a", "x<\"y\u0001");
        writer.writeElementWithText("child", "t&t");
        writer.startElement("empty");
        writer.close();

        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\" standalone=\"yes\"?><root a=\"x&lt;&quot;y\">\r\n"
                + "\t<child>t&amp;t</child>\r\n\t<empty />\r\n</root>", new String(out.toByteArray(), StandardCharsets.UTF_8));
    }

    @Test
    public void mapsInvalidNamesToUniqueValidOnes() {
        Names names = new Names();
        names.add("ok");
        names.add("1a b");
        names.add("_a_b");

        Strings2 result = XmlWriter.makeUniqueNames(names);

        assertEquals(1, result.size());
        assertEquals("1a b", result.get("_a_b_1"));
    }

    @Test
    public void nodeAppendedToAStoryBecomesItsLast() {
        Frame story = new Frame();
        MarkerNode first = new MarkerNode();
        MarkerNode second = new MarkerNode();

        XmlWriter.insertAfter(story, null, first);
        XmlWriter.insertAfter(story, first, second);

        assertSame(first, story.first);
        assertSame(second, story.last);
    }

    @Test
    public void tableMarkOfAParagraphOnNoPageIsPlacedWithoutALaidOutGrid() {
        XmlWriter writer = new XmlWriter();
        writer.writer = new java.util.HashMap<>();
        Frame story = new Frame();
        LayoutNode2 cell = new LayoutNode2();
        RowNode rowNode = new RowNode();
        LayoutState table = new LayoutState();
        table.columnWidths = new int[] {150};
        ((TreeNode) story).parent = cell;
        ((TreeNode) cell).parent = rowNode;
        ((TreeNode) rowNode).parent = table;
        writer.builder = story;
        writer.buffer = new MarkerNode();
        Row mark = new Row();
        mark.nodeType = 16475;
        mark.properties = new RowProps();
        mark.paragraph = new Paragraph(null);
        mark.paragraph.layoutCell = new Line();
        mark.paragraph.layoutCell.parent = new Block();

        writer.writeNode(mark);

        assertEquals(0, table.columnWidths.length);
    }
}
