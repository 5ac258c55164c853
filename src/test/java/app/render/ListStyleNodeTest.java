/*
 * Checks that a delimiter row turns a paragraph's last line into a table header. The paragraph
 * refuses the table as a child and gives up its line, and the table holds the cells split on the
 * pipe.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListStyleNodeTest {
    @Test
    public void lastParagraphLineBecomesTableHeader() {
        ListStyleNode paragraph = new ListStyleNode();
        assertTrue(paragraph.parseInto(0, "a | b"));
        TableNode table = new TableNode("|---|---|");

        assertFalse(paragraph.canContain(table));

        assertTrue(paragraph.items.isEmpty());
        assertEquals(1, paragraph.depth);
        TableNode header = (TableNode) table.childAt(1);
        assertEquals("a", header.headerRow.childAt(0).content);
        assertEquals("b", header.headerRow.childAt(1).content);
    }
}
