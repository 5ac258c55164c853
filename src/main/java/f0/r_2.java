/*
 * Period identifier whose equality and hash depend only on the period uid a.
 */
package f0;

import java.util.Objects;

import track.PeriodRef;

/**
 * Identifies a media period by the uid of its period (a, the same as periodUid).
 */
public final class r_2 extends PeriodRef {
    public final Object a;

    public r_2(Object periodUid) {
        super(periodUid);
        this.a = periodUid;
    }

    /** This id with another period uid. */
    public r_2 b(Object periodUid) {
        // Returns this unchanged when the uid is equal, so callers can compare by identity to see
        // whether it changed; a null a throws here.
        return a.equals(periodUid) ? this : new r_2(periodUid);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && a.equals(((r_2) other).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
