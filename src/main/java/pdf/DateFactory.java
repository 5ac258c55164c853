package pdf;

import java.time.LocalDate;

/**
 * A date and time, as counted by the calendars: ticks of 100 nanoseconds since 1 January of the
 * year 1.
 */
public final class DateFactory {
    private static final long TICKS_PER_DAY = 86400L * TimeMath.TICKS_PER_SECOND;

    public final long ticks;

    public DateFactory(long ticks) {
        this.ticks = ticks;
    }

    /**
     * A part of the date: 0 the year, 1 the day of the year, 2 the month, 3 the day of the month.
     */
    public int get(int part) {
        LocalDate date = LocalDate.of(1, 1, 1).plusDays(this.ticks / TICKS_PER_DAY);
        switch (part) {
            case 0:
                return date.getYear();
            case 1:
                return date.getDayOfYear();
            case 2:
                return date.getMonthValue();
            case 3:
                return date.getDayOfMonth();
            default:
                throw new IllegalArgumentException("part");
        }
    }
}
