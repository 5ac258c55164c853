/*
 * Tests ThemeColorTable's lookups by name. Round-tripping "background1" through colorIndex and
 * colorName gives the short name "bg1", so a long name and its short form share slot 14. A name
 * the table doesn't match gives slot 0, and an empty name gives -1.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ThemeColorTableTest {
    @Test
    public void longAndShortNamesShareASlot() {
        assertEquals(14, ThemeColorTable.colorIndex("background1"));
        assertEquals("bg1", ThemeColorTable.colorName(ThemeColorTable.colorIndex("background1")));
        assertEquals(12, ThemeColorTable.colorIndex("text1"));
    }

    @Test
    public void unknownNameFallsToSlotZeroAndEmptyToMinusOne() {
        assertEquals(0, ThemeColorTable.colorIndex("Accent1"));
        assertEquals(-1, ThemeColorTable.colorIndex(""));
    }
}
