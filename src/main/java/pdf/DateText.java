/*
 * Turns a DateFactory's tick count into XML date text by adding its whole seconds to midnight of 1
 * January of year 1.
 */
package pdf;

import common.Marker;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Dates as XML text.
 */
public final class DateText {
    public static final Marker marker = new Marker();
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private DateText() {
    }

    /**
     * The date in ISO 8601 form to the second, such as 2024-05-01T10:30:00Z.
     */
    public static String format(DateFactory date) {
        // Integer division drops any ticks short of a whole second, and the Z is a literal in the
        // pattern, so no zone conversion is done.
        return LocalDateTime.of(1, 1, 1, 0, 0).plusSeconds(date.ticks / TimeMath.TICKS_PER_SECOND).format(FORMAT);
    }
}
