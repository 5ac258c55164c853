/*
 * The codes equal their indexes, 0 to 5, so either one identifies a kind.
 */
package pdf;

/**
 * The entry kinds, in order; a kind's index is its position here.
 */
public abstract class EntryKinds {
    public static final int[] codes = { 0, 1, 2, 3, 4, 5 };
}
