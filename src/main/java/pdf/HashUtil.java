package pdf;

/**
 * Hash codes of primitive values.
 */
public abstract class HashUtil {
    /**
     * Folds the high half onto the low half.
     */
    public static int hash(long value) {
        return (int) (value ^ (value >>> 32));
    }
}
