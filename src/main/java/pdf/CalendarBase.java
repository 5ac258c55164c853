/*
 * Abstract calendar base: subclasses supply date parts, eras, limits and a base id, while this
 * class checks times of day, maps the base id to a cached calendar id and offers a copy made by
 * clone.
 */
package pdf;

public abstract class CalendarBase implements Cloneable {
    public int calendarId = -1;

    /**
     * Accepts hours 0 to 23 and minutes and seconds 0 to 59; anything else, such as hour 24,
     * throws before TimeMath is called.
     */
    public static long timeToTicks(int hour, int minute, int second) {
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
            return TimeMath.ticksOf(hour, minute, second) + 0L * 10000L;
        }
        throw new IllegalArgumentException("ArgumentOutOfRange_BadHourMinuteSecond");
    }

    public final int getCalendarId() {
        // -1 means not yet worked out; the first call maps the base id and stores the result, so
        // later calls skip the switch.
        if (this.calendarId == -1) {
            switch (this.getBaseCalendarId()) {
                // Base id 0 maps to 0, 3 maps to 4, every other id from 1 to 23 maps to 1, and any
                // other id throws.
                case 0:
                    this.calendarId = 0;
                    break;
                case 1:
                case 2:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                    this.calendarId = 1;
                    break;
                case 3:
                    this.calendarId = 4;
                    break;
                default:
                    throw new IllegalArgumentException("BaseCalendarID");
            }
        }

        return this.calendarId;
    }

    public final Object copy() {
        Object clone;
        try {
            clone = this.clone();
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }

        ((CalendarBase) clone).getClass();
        return clone;
    }

    /**
     * Delegates to the abstract computeCalendarId, so the base id always comes from the subclass.
     */
    public int getBaseCalendarId() {
        return this.computeCalendarId();
    }

    public abstract int computeCalendarId();

    public abstract int getYear(DateFactory d);

    public abstract int getMonth(DateFactory d);

    public abstract int getDay(DateFactory d);

    public abstract int getEra(DateFactory d);

    public abstract int getDayOfWeek(DateFactory d);

    public abstract DateFactory createDate(int year, int month, int day, int hour, int minute, int second, int timeUnit);

    public abstract boolean isValidDate(int era, int year);

    public abstract void reset();

    public abstract int[] getEras();

    public abstract DateFactory getMinDate();

    public abstract DateFactory getMaxDate();
}
