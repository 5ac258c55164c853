/*
 * Reads the default zone's raw offset once, at class load; getRawOffset leaves daylight saving
 * out.
 */
package support;

import java.util.TimeZone;

/**
 * The machine's time zone.
 */
public final class Clock {
    /** Minutes the local standard time is ahead of UTC. */
    public static final int offset = TimeZone.getDefault().getRawOffset() / 60000;

    private Clock() {
    }
}
