/*
 * Checks that ClockAdjuster maps a first reading of 5,000,000,000 ticks to 0, and a reading 90,000
 * ticks later to 1,000,000.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClockAdjusterTest {
    @Test
    public void clockStartingAboveHalfTheWrapKeepsCounting() {
        ClockAdjuster adjuster = new ClockAdjuster(0);

        assertEquals(0, adjuster.adjust(5_000_000_000L));
        // 90,000 ticks later is one second later.
        assertEquals(1_000_000, adjuster.adjust(5_000_090_000L));
    }
}
