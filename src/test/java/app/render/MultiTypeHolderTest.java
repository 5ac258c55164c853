/*
 * Exercises MultiTypeHolder over two kinds of data. The first is an sfnt font built in memory,
 * whose table directory it reads. The second is a list of timed cue entries, for which it reports
 * the cues shown at a time and the times when that set changes.
 */
package app.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import cuedata.CueEntry;
import org.junit.Test;
import pdf.ByteSink;
import pdf.FontBuilder;
import subtitle.Cue;

public class MultiTypeHolderTest {
    @Test
    public void readsTheTablesOfAnSfntFile() {
        // The builder writes the version 0x10000 followed by a directory of the tables put into
        // it.
        FontBuilder builder = new FontBuilder(0x10000);
        builder.put("head", new byte[] {1, 2, 3, 4, 5});
        builder.put("OS/2", new byte[] {9, 8});
        MultiTypeHolder font = new MultiTypeHolder(new ByteSink(builder.build(), false));

        assertTrue(font.isValidSfnt());
        assertEquals(2, ((SfntHeader) font.second).tableCount);
        // Tables are found by tag, whatever order they were added in.
        assertArrayEquals(new byte[] {9, 8}, font.readTableBytes("OS/2"));
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5}, font.readTableBytes("head"));
    }

    @Test
    public void findsTheCuesShownAtATime() {
        ArrayList entries = new ArrayList();
        Cue placed = new Cue("placed", 0.5F, 0);
        entries.add(new CueEntry(placed, 0, 2000));
        // A line of -Float.MAX_VALUE marks a cue with no line set, which getCues then places.
        entries.add(new CueEntry(new Cue("late", -Float.MAX_VALUE, 0), 1000, 3000));
        entries.add(new CueEntry(new Cue("early", -Float.MAX_VALUE, 0), 500, 1500));
        MultiTypeHolder subtitle = new MultiTypeHolder(entries);

        List cues = subtitle.getCues(1200);
        assertEquals(3, cues.size());
        assertEquals(placed, cues.get(0));
        // Unplaced cues get lines from the bottom up, the earliest start first.
        assertEquals("early", ((Cue) cues.get(1)).text);
        assertEquals(-1.0F, ((Cue) cues.get(1)).line, 0);
        assertEquals("late", ((Cue) cues.get(2)).text);
        assertEquals(-2.0F, ((Cue) cues.get(2)).line, 0);
        // Three entries give six distinct start and end times: 0, 500, 1000, 1500, 2000 and 3000.
        assertEquals(6, subtitle.getEventTimeCount());
        // Time 1000 is index 2, so the next event is at index 3, which is 1500. After 3000, the
        // last time, there is none, so -1 is returned.
        assertEquals(3, subtitle.getNextEventTimeIndex(1000));
        assertEquals(-1, subtitle.getNextEventTimeIndex(3000));
    }
}
