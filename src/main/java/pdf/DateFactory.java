/*
 * Wraps a count of 100-nanosecond ticks since 1 January of the year 1. The field constructor turns
 * a calendar date and time of day into ticks with java.time, and get turns ticks back into
 * calendar parts. Both count days from LocalDate.of(1, 1, 1), so a round trip keeps the date.
 * EMPTY is the same object as FALLBACK, so neither areEqual nor == can tell no date from the
 * earliest date.
 */
package pdf;

import java.time.LocalDate;

/**
 * A date and time, as counted by the calendars: ticks of 100 nanoseconds since 1 January of the
 * year 1.
 */
public final class DateFactory {
    /**
     * Ticks in one day: 86400 seconds times the ticks per second.
     */
    private static final long TICKS_PER_DAY = 86400L * TimeMath.TICKS_PER_SECOND;

    /**
     * The earliest date, used where a date cannot be made.
     */
    public static final DateFactory FALLBACK = new DateFactory(0L);

    /**
     * No date.
     */
    public static final DateFactory EMPTY = FALLBACK;

    public final long ticks;

    public DateFactory(long ticks) {
        this.ticks = ticks;
    }

    /**
     * Kind 0 is a date of no particular time zone; the ticks do not depend on it.
     */
    public DateFactory(long ticks, long kind) {
        this(ticks);
    }

    public final long getTicks() {
        return this.ticks;
    }

    public static boolean areEqual(DateFactory a, DateFactory b) {
        // Two nulls count as equal, but one null and one date do not.
        return a == b || a != null && b != null && a.ticks == b.ticks;
    }

    /**
     * Throws java.time.DateTimeException for a part out of range, such as month 0. Kind 2 is local
     * time, the only kind in use; the ticks do not depend on it.
     */
    public DateFactory(int year, int month, int day, int hour, int minute, int second, long kind) {
        // Days since 1 January of the year 1 times ticks per day, plus the time of day in seconds
        // times ticks per second; 2 January of the year 1 at 00:00:00 gives exactly TICKS_PER_DAY.
        // Hour 24 or second 60 throws DateTimeException.
        this((LocalDate.of(year, month, day).toEpochDay() - LocalDate.of(1, 1, 1).toEpochDay()) * TICKS_PER_DAY
                + java.time.LocalTime.of(hour, minute, second).toSecondOfDay() * TimeMath.TICKS_PER_SECOND);
    }

    /**
     * A part of the date: 0 the year, 1 the day of the year, 2 the month, 3 the day of the month.
     */
    public int get(int part) {
        // Integer division drops the time of day, so every tick count within one day gives that
        // same date.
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

    public int getField(int part) {
        return get(part);
    }
}
