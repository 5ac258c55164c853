/*
 * Holds only an int kind fixed at construction.
 */
package pdf;

/**
 * A fill entry of a given kind.
 */
public final class ListEntry {
    public final int kind;

    public ListEntry(int kind) {
        this.kind = kind;
    }
}
