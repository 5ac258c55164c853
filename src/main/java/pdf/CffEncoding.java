/*
 * Its one helper tests the low bit, which is true for odd values, negatives included.
 */
package pdf;

/**
 * The encoding of a CFF font: a standard one by id, or custom bytes.
 */
public abstract class CffEncoding {
    public static boolean isOdd(long value) {
        return (value & 1) != 0;
    }
}
