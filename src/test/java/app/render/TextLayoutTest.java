/*
 * Builds a page, a column with an x offset, and two lines holding comment pieces, then attaches a
 * comment range from a start marker to an end marker. It checks that the layout turns the range
 * into one rectangle per line, in units divided by 1000.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import pdf.Bounds;
import pdf.BoundsList;

public class TextLayoutTest {
    /**
     * Each piece becomes the last child of its line, while the line's first child stays the first
     * piece given.
     */
    private static SpanComment piece(Barrier line, int left, int width) {
        SpanComment piece = new SpanComment(0);
        piece.store = line;
        piece.left = left;
        piece.cachedWidth = width;
        piece.height = 12000;
        line.firstChild = line.firstChild == null ? piece : line.firstChild;
        line.lastChild = piece;
        return piece;
    }

    @Test
    public void spanOverTwoLinesGivesOneRectPerLineInPoints() {
        Parent page = new Parent();
        ChainWidget column = new ChainWidget();
        column.store = page;
        column.x = 5000;
        Barrier line1 = new Barrier();
        Barrier line2 = new Barrier();
        line1.store = column;
        line2.store = column;
        line2.y = 14000;
        SpanComment start = piece(line1, 1000, 0);
        start.next = piece(line1, 1000, 6000);
        start.next.next = piece(line2, 0, 3000);
        SpanComment end = piece(line2, 3000, 0);
        start.next.next.next = end;
        CommentRange range = new CommentRange();
        range.attach(start, 1);
        range.attach(end, 2);
        // The local holder hands the start piece to the segment as its span, which is where
        // computeRects begins its walk.
        class Holder extends WidgetBase implements SpanHolder {
            public Dimension getSpan() {
                return start;
            }
        }
        Segment3 segment = new Segment3();
        segment.setContainer(new Holder());
        BlockFragment fragment = new BlockFragment();
        fragment.block = page;

        BoundsList rects = new TextLayout(segment).computeRects(fragment);

        assertEquals(2, rects.count);
        assertBounds(rects.items[0], 6, 0, 6, 12);
        assertBounds(rects.items[1], 5, 14, 3, 12);
    }

    private static void assertBounds(Bounds b, float x, float y, float width, float height) {
        assertEquals(x, b.x, 1e-6);
        assertEquals(y, b.y, 1e-6);
        assertEquals(width, b.width, 1e-6);
        assertEquals(height, b.height, 1e-6);
    }
}
