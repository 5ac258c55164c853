package pdf;

import java.time.ZonedDateTime;

/**
 * The machine's clock; a test can put another in place.
 */
public class SystemClock {
    private static SystemClock instance = new SystemClock();

    public static SystemClock get() {
        return instance;
    }

    public static void set(SystemClock clock) {
        instance = clock;
    }

    public ZonedDateTime now() {
        return ZonedDateTime.now();
    }
}
