/*
 * Static helpers for hashing, packing and encoding primitive values.
 */
package pdf;

/**
 * Hash codes of primitive values.
 */
public abstract class HashUtil {
    /**
     * Folds the high half onto the low half.
     */
    public static int hash(long value) {
        // For example, 0x0000000100000002 gives 3.
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Packs two floats into a long, first in the low 32 bits.
     */
    public static long pack(float first, float second) {
        return MapUtil.pack(first, second);
    }

    /**
     * The bytes in the other order: 0x11223344 gives 0x44332211.
     */
    public static int swapBytes(int value) {
        return Integer.reverseBytes(value);
    }

    public static String toBase64(byte[] bytes) {
        // Uses the standard Base64 alphabet with padding and no line breaks.
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }
}
