/*
 * Adds no behavior of its own; it passes the first sample time to ClockAdjuster.
 */
package rtf;

import common.ClockAdjuster;

/**
 * A clock adjuster that also tells the time its first value maps to.
 */
public final class TimestampAdjuster extends ClockAdjuster {
    public TimestampAdjuster(long firstSampleTimeUs) {
        super(firstSampleTimeUs);
    }
}
