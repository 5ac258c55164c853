/*
 * Translates a .NET-style custom date pattern into a java.time pattern and formats with it in
 * Locale.US. format scans the pattern in runs of one repeated character and maps each run to its
 * Java letters. Everything else is wrapped so that java.time prints it literally. One shared
 * instance serves every caller.
 */
package pdf;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Formats dates with .NET custom patterns, in English: d to dddd, M to MMMM, y, H, h, m, s, f,
 * tt, z to zzz (offsets such as +02:00) and quoted literals.
 */
public final class DateFormatter {
    private static final DateFormatter INSTANCE = new DateFormatter();

    public static DateFormatter getInstance() {
        return INSTANCE;
    }

    /**
     * "ddd, d MMM yyyy HH':'mm':'ss zzz" gives "Tue, 7 May 2024 14:05:09 +02:00".
     */
    public final String format(String pattern, ZonedDateTime time) {
        StringBuilder java = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int run = 1;
            // A run is one character repeated in place: "yyyy" is a single run of 4, and i then
            // jumps past it.
            while (i + run < pattern.length() && pattern.charAt(i + run) == c) {
                run++;
            }
            if (c == '\'' || c == '"') {
                // A quoted literal runs to the matching quote, or to the end if none follows, and
                // its text is rewrapped in single quotes.
                int end = pattern.indexOf(c, i + 1);
                end = end < 0 ? pattern.length() : end;
                java.append('\'').append(pattern, i + 1, end).append('\'');
                i = end + 1;
                continue;
            }
            String token;
            switch (c) {
                case 'd':
                    // Three d's give the short weekday name and four or more the full name; one or
                    // two stay the day of the month.
                    token = run == 3 ? "EEE" : run >= 4 ? "EEEE" : "d".repeat(run);
                    break;
                case 'f':
                    // Fraction digits: "fff" becomes "SSS", the milliseconds.
                    token = "S".repeat(run);
                    break;
                case 't':
                    // Any run of t gives "a", so "tt" prints AM or PM.
                    token = "a";
                    break;
                case 'z':
                    // zzz becomes xxx, an offset with a colon such as +02:00; shorter runs become
                    // x or X, which print shorter offset forms.
                    token = run >= 3 ? "xxx" : run == 2 ? "x" : "X";
                    break;
                case 'M':
                case 'y':
                case 'H':
                case 'h':
                case 'm':
                case 's':
                    token = String.valueOf(c).repeat(run);
                    break;
                default:
                    // Other letters are quoted so that java.time prints them as text instead of
                    // reading them as pattern letters; other characters pass through unchanged.
                    token = Character.isLetter(c) ? "'" + String.valueOf(c).repeat(run) + "'" : String.valueOf(c).repeat(run);
                    break;
            }
            java.append(token);
            i += run;
        }
        return DateTimeFormatter.ofPattern(java.toString(), Locale.US).format(time);
    }
}
