/*
 * Base for maps read by entry position, with valid indexes running from 0 up to size.
 */
package pdf;

/**
 * A map whose entries can be read by position; size is the number of entries.
 */
public abstract class IndexedMap {
    public int size;

    public abstract Object keyAt(int index);

    public abstract Object valueAt(int index);
}
