/*
 * Forwards to IntIntMap unchanged: addRange passes unique straight to add and mapOf is get, so
 * isMissing applies to what mapOf returns.
 */
package pdf;

/**
 * Map from codes to the values they are written as.
 */
public final class RangeSet extends IntIntMap {
    public RangeSet(int capacity) {
        super(capacity);
    }

    public final void addRange(int code, int value, boolean unique) {
        add(code, value, unique);
    }

    /**
     * The value of code, or MISSING.
     */
    public final int mapOf(int code) {
        return get(code);
    }

    /**
     * True for the MISSING mark that mapOf gives for a code that is not in the set.
     */
    public static boolean isMissing(int value) {
        return value == MISSING;
    }
}
