/*
 * Packs a DateFactory into the RTF date int, which is the layout that RtfValues.toDate reads back.
 */
package app.render;

import java.time.LocalDateTime;
import pdf.DateFactory;
import pdf.ElementCache;

/**
 * Dates as RTF packs them (\revdttm, \crdate): minutes in bits 0 to 5, hours 6 to 10, day 11 to
 * 15, month 16 to 19, years since 1900 20 to 28 and the day of the week (0 Sunday) 29 to 31, as
 * RtfValues.toDate reads them.
 */
public final class DateCodes {
    /**
     * The names of the parts of a packed date by their order from bit 0.
     */
    public static final ElementCache table = WordMlEnums.names("minute", "hour", "day", "month", "year", "weekday");

    private DateCodes() {
    }

    /**
     * 0 for no date (null or DateFactory.FALLBACK).
     */
    public static int encode(DateFactory date) {
        // FALLBACK is compared by ticks, so any date with the same ticks also gives 0.
        if (date == null || date.ticks == DateFactory.FALLBACK.ticks) {
            return 0;
        }
        // Ticks are counted from the start of year 1. Only whole seconds are added, so parts of a
        // second are dropped, and seconds themselves are not packed.
        LocalDateTime time = LocalDateTime.of(1, 1, 1, 0, 0).plusSeconds(date.ticks / pdf.TimeMath.TICKS_PER_SECOND);
        // getDayOfWeek numbers Monday as 1 up to Sunday as 7; taking % 7 turns Sunday into 0.
        int weekday = time.getDayOfWeek().getValue() % 7;
        // Minute 30 and hour 14 contribute 30 + (14 << 6) = 926. A weekday of 4 or more sets bit
        // 31, so the resulting int is negative.
        return time.getMinute() | time.getHour() << 6 | time.getDayOfMonth() << 11 | time.getMonthValue() << 16
                | (time.getYear() - 1900) << 20 | weekday << 29;
    }
}
