/*
 * Parses XML date text into a DateFactory. Text without a T is read as a plain ISO date, and text
 * with one as a full local date-time.
 */
package pdf;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;

/**
 * Dates as XML writes them.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /**
     * A date and time such as "2013-05-07T10:20:30" or "2013-05-07T10:20:30.5", or a date alone;
     * null for text that is neither.
     */
    public static DateFactory parse(String text) {
        if (text == null) {
            return null;
        }
        // Whitespace around the text is ignored.
        String value = text.trim();
        try {
            // A date alone, such as 2013-05-07, becomes midnight of that day. Fractional seconds
            // are accepted, but only whole seconds reach the DateFactory.
            LocalDateTime time = value.indexOf('T') < 0 ? java.time.LocalDate.parse(value).atStartOfDay() : LocalDateTime.parse(value);
            return new DateFactory(time.getYear(), time.getMonthValue(), time.getDayOfMonth(), time.getHour(), time.getMinute(),
                    time.getSecond(), 2);
        } catch (DateTimeParseException e) {
            // Any parse failure gives null rather than an exception, for example 2013-02-30 or a
            // zone suffix as in 2013-05-07T10:20:30Z.
            return null;
        }
    }
}
