/*
 * Holds one final key set at construction; nothing checks it, so it may be null.
 */
package queue;

/**
 * A queued piece of work, found by its key.
 */
public final class WorkItem {
    public final Object key;

    public WorkItem(Object key) {
        this.key = key;
    }
}
