/*
 * The first value that is not TIME_UNSET fixes offsetUs. Every value then sets lastTimeUs, which
 * the next call uses to choose the nearest wrap.
 */
package common;

/**
 * Turns 90 kHz MPEG-TS clock values into microseconds on the media timeline, unwrapping the
 * 33-bit counter and shifting so that the first value read maps to firstSampleTimeUs; like
 * ExoPlayer's TimestampAdjuster.
 */
public class ClockAdjuster {
    /**
     * No time: the value ExoPlayer calls C.TIME_UNSET.
     */
    public static final long TIME_UNSET = -9223372036854775807L;
    /**
     * 2^33, the period of the 33-bit 90 kHz counter.
     */
    private static final long WRAP = 0x200000000L;

    private final long firstSampleTimeUs;
    private long offsetUs = TIME_UNSET;
    private long lastTimeUs = TIME_UNSET;

    public ClockAdjuster(long firstSampleTimeUs) {
        this.firstSampleTimeUs = firstSampleTimeUs;
    }

    /**
     * The time the first value read maps to.
     */
    public final long getFirstTimestamp() {
        return this.firstSampleTimeUs;
    }

    public long adjust(long pts90Khz) {
        if (pts90Khz == TIME_UNSET) {
            return TIME_UNSET;
        }
        if (this.lastTimeUs != TIME_UNSET) {
            // Pick the wrap of the 33-bit counter closest to the last value.
            long lastPts = this.lastTimeUs * 90000 / 1000000;
            // Adding half a wrap before dividing rounds to the nearest whole number of wraps.
            long wraps = (lastPts + WRAP / 2) / WRAP;
            long below = pts90Khz + WRAP * (wraps - 1);
            long above = pts90Khz + WRAP * wraps;
            // Example: a last value of 2^33-100 ticks gives wraps 1. A new value of 50 becomes
            // either 50 or 2^33+50, and the latter wins, being 150 ticks away.
            pts90Khz = Math.abs(below - lastPts) < Math.abs(above - lastPts) ? below : above;
        }
        long timeUs = pts90Khz * 1000000 / 90000;
        if (this.offsetUs == TIME_UNSET) {
            // Only the first value sets the offset, so that value maps to firstSampleTimeUs: a
            // first pts of 900000 (10 s) with firstSampleTimeUs 0 gives an offset of -10000000.
            this.offsetUs = this.firstSampleTimeUs - timeUs;
        }
        this.lastTimeUs = timeUs;
        return timeUs + this.offsetUs;
    }
}
