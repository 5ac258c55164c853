/*
 * Marks an int as "not set" with a reserved value that callers test before using a reading.
 */
package pdf;

/**
 * The value that stands for "not set" where an int is read.
 */
public abstract class Sentinels {
    /**
     * A real reading of Integer.MIN_VALUE cannot be told apart from an unset one.
     */
    public static final int UNSET = Integer.MIN_VALUE;

    public static boolean isUnset(int value) {
        return value == UNSET;
    }
}
