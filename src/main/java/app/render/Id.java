/*
 * Packs a date-time into one int by bit fields.
 */
package app.render;

import java.time.LocalDateTime;

/**
 * Date packing.
 */
public final class Id {
    /**
     * The date as a Word DTTM: minutes in bits 0-5, hours 6-10, day 11-15, month 16-19,
     * years since 1900 20-28, weekday (0 Sunday) 29-31; 0 for the unset date.
     */
    public static int J0(h.wm date) {
        if (h.wm.n(date, h.wm.d)) {
            return 0;
        }
        LocalDateTime t = date.value;
        // getDayOfWeek runs from 1 Monday to 7 Sunday, so % 7 maps Sunday's 7 to 0 and leaves
        // Monday as 1.
        return t.getMinute() | t.getHour() << 6 | t.getDayOfMonth() << 11 | t.getMonthValue() << 16
                | (t.getYear() - 1900) << 20 | (t.getDayOfWeek().getValue() % 7) << 29;
    }
}
