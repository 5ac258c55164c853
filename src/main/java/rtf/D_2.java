/*
 * Timing state kept in public fields; only c() is synchronized, so reading or writing a field
 * directly takes no lock.
 */
package rtf;

/**
 * Maps the sample times of a stream onto the player's timeline: b is the offset added (unset until
 * the first sample is seen), c the last time before the offset, a the time the first sample
 * should get. Unset times are -9223372036854775807 (Long.MIN_VALUE + 1).
 */
public final class D_2 {
    public static final long UNSET = -9223372036854775807L;

    public long a;
    public long b = UNSET;
    public long c = UNSET;

    public D_2(long firstSampleTimestampUs) {
        this.a = firstSampleTimestampUs;
    }

    /** The time the first sample gets, or UNSET when samples are not offset. */
    public synchronized long c() {
        // Long.MAX_VALUE in a marks samples that are not offset and is reported as UNSET; a = 0
        // returns 0.
        return a == Long.MAX_VALUE ? UNSET : a;
    }
}
