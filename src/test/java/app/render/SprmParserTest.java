/*
 * Parses grpprl byte runs with a SprmParser into a map-backed property source and checks the
 * section properties it sets, both for Word 97 sprm codes and for Word 6 codes mapped onto the
 * same properties.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import org.junit.Test;
import rtf.Source;

public class SprmParserTest {
    /**
     * A HashMap serves as the property source, so the tests read back by id exactly what the
     * handler set.
     */
    private static final class Target extends HashMap<Integer, Object> implements Source {
        @Override
        public Object getProperty(int id) {
            return get(id);
        }

        @Override
        public void setProperty(int id, Object value) {
            put(id, value);
        }
    }

    @Test
    public void appliesWord97SectionSprms() {
        Target props = new Target();
        SprmHandler handler = new SprmHandler(props);
        // Operands are little-endian: 0xD0 0x2F is 0x2FD0, which is 12240, and 0x88 0x13 is
        // 0x1388, which is 5000.
        byte[] grpprl = {
            0x09, 0x30, 2,                               // sprmSBkc: break code 2
            0x1F, (byte) 0xB0, (byte) 0xD0, 0x2F,        // sprmSXaPage: 12240
            0x03, (byte) 0xF2, 1, (byte) 0x88, 0x13,     // sprmSDxaColWidth: column 1 is 5000 wide
            0x2B, 0x70, 8, 3, 0, 0                       // sprmSBrcTop80: width 8, type 3
        };
        assertTrue(new SprmParser(handler, null, 8).parse(grpprl));
        assertEquals(2, props.get(2030));
        assertEquals(12240, props.get(2260));
        assertEquals(5000, ((ItemList) props.get(2380)).get(1).key);
        BorderStyle top = (BorderStyle) props.get(2130);
        assertEquals(3, top.id);
        assertEquals(8, top.width);
    }

    @Test
    public void mapsWord6Codes() {
        Target props = new Target();
        // With the version 6 passed to the parser, each sprm has a one-byte code followed by the
        // same operands as the Word 97 form.
        byte[] grpprl = { (byte) 142, 1, (byte) 164, (byte) 0xD0, 0x2F };
        assertTrue(new SprmParser(new SprmHandler(props), null, 6).parse(grpprl));
        assertEquals(1, props.get(2030));
        assertEquals(12240, props.get(2260));
    }
}
