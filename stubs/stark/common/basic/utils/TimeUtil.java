// Stand-in for the stark framework's TimeUtil (stark.common.basic, not in any registry): a play time in
// milliseconds as "mm:ss".
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {
    /** Whole minutes and seconds, e.g. 75 500 ms gives "01:15" and an hour and a half "90:00". */
    public static String getMmss(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
