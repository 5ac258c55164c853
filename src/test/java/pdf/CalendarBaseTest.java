/*
 * Checks time-of-day conversion to ticks and the rejection of an hour out of range.
 */
package pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalendarBaseTest {
    @Test
    public void countsTicksOfHundredNanoseconds() {
        // 1 h 2 min 3 s is 3723 s, and at 10,000,000 ticks of 100 ns per second that gives
        // 37,230,000,000.
        assertEquals(37_230_000_000L, CalendarBase.timeToTicks(1, 2, 3));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsHour24() {
        CalendarBase.timeToTicks(24, 0, 0);
    }
}
