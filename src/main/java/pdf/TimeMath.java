package pdf;

/**
 * Time arithmetic in ticks of 100 nanoseconds.
 */
public abstract class TimeMath {
    public static final long TICKS_PER_SECOND = 10_000_000L;

    /**
     * Ticks from midnight to the given time of day.
     */
    public static long ticksOf(int hour, int minute, int second) {
        return ((long) hour * 3600 + minute * 60 + second) * TICKS_PER_SECOND;
    }
}
