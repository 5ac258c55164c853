/*
 * Wraps epoch milliseconds in UTC; now reads them through SystemClock, and equality and hashing go
 * by the millisecond value alone.
 */
package support;

import java.time.Instant;
import java.util.Date;
import pdf.SystemClock;

/**
 * A point in time, held as milliseconds since 1970 in UTC.
 */
public final class DateTime {
    /** Midnight of 1 January of the year 1, UTC. */
    public static final DateTime minValue = new DateTime(Instant.parse("0001-01-01T00:00:00Z").toEpochMilli());

    public final long millis;

    public DateTime(long millis) {
        this.millis = millis;
    }

    public static DateTime now() {
        return new DateTime(SystemClock.get().now().toInstant().toEpochMilli());
    }

    /** The same time; it is held in UTC already. */
    public DateTime toUniversalTime() {
        return this;
    }

    public long toMillis() {
        return this.millis;
    }

    public Date toDate() {
        // Date also counts epoch milliseconds, so the value passes across unchanged.
        return new Date(this.millis);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DateTime && ((DateTime) other).millis == this.millis;
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, so equal times always share a hash.
        return Long.hashCode(this.millis);
    }
}
