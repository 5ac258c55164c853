/*
 * Holds the period's uid as a fixed object reference.
 */
package track;

/**
 * Identifies the media period that events are reported for.
 */
public class PeriodRef {
    public final Object periodUid;

    public PeriodRef(Object periodUid) {
        this.periodUid = periodUid;
    }
}
