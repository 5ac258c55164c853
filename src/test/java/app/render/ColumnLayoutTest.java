/*
 * Checks getRunAt on a single row whose first item spans two, and classifyEndMark on a paragraph
 * before and after a picture shape is attached.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import org.junit.Test;

public class ColumnLayoutTest {
    @Test
    public void negativeIndexStepsBackOverSpans() {
        RowList list = new RowList();
        RunItem wide = new RunItem();
        wide.span = 2;
        RunItem next = new RunItem();
        list.items.add(wide);
        list.items.add(next);
        ColumnLayout layout = new ColumnLayout();
        ArrayList<RowList> slots = new ArrayList<>();
        slots.add(list);
        layout.extra = slots;
        // Index 1 picks next directly; the negative cases count back from the end, and their
        // results depend on wide's span of 2.
        assertSame(next, layout.getRunAt(0, 1));
        assertSame(next, layout.getRunAt(0, -2));
        assertNull(layout.getRunAt(0, -1));
    }

    @Test
    public void topLevelShapeEndsTheWalk() {
        Document document = new Document();
        ParagraphNode paragraph = new ParagraphNode(document);
        assertEquals(2, ColumnLayout.classifyEndMark(paragraph));
        PictureShape shape = new PictureShape(document, (byte) 1);
        // Both links are set by hand, so the shape is reached from the paragraph and points back
        // to it.
        shape.parent = paragraph;
        paragraph.firstChild = shape;
        assertEquals(0, ColumnLayout.classifyEndMark(paragraph));
    }
}
