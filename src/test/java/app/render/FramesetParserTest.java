/*
 * Checks that parseFrameset reads a frameset's size and title, stores its frames and nested
 * framesets in order under spec.parent.attributes, and turns frame properties into numbers.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import org.junit.Test;

public class FramesetParserTest {
    @Test
    public void readsFramesAndNestedFramesets() {
        String xml = "<w:frameset xmlns:w='urn:w'><w:sz w:val='50%'/>"
                + "<w:frame><w:sz w:val='*'/><w:name w:val='left'/><w:scrollbar w:val='off'/><w:marW w:val='8'/></w:frame>"
                + "<w:frameset><w:frame><w:title w:val='inner'/></w:frame></w:frameset><w:title w:val='top'/></w:frameset>";
        FrameSpec spec = new FrameSpec();
        FramesetParser.parseFrameset(new AttributeCursorDoc(new AttributeCursor(new StringReader(xml))), spec, false);

        // A percentage size "50%" is expected as unit 2 and value 50.
        assertEquals(2, spec.sizeUnit);
        assertEquals(50, spec.sizeValue);
        // The title after the nested frameset sets the outer spec, while "inner" stays on the
        // nested frame.
        assertEquals("top", spec.title);
        FrameSpec left = spec.parent.attributes.get(0);
        assertEquals("left", left.name);
        // The "*" size is expected as unit 3, and scrollbar "off" as scrolling 2.
        assertEquals(3, left.sizeUnit);
        assertEquals(2, left.scrolling);
        assertEquals(8, left.marginWidth);
        assertEquals("inner", spec.parent.attributes.get(1).parent.attributes.get(0).title);
    }
}
