/*
 * Base for stored entries that carry the time they were last used; subclasses decide, through
 * compareSecondary, the order of two entries with the same time.
 */
package app.store;

/**
 * A stored entry with the time it was last used.
 */
public abstract class AccessRecord {
    public long time;

    /**
     * Orders two records used at the same time.
     */
    public abstract int compareSecondary(AccessRecord other);
}
