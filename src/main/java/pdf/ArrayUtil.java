/*
 * Static argument checks, array copies and small helpers. Range and empty checks throw
 * IllegalArgumentException with a message naming the parameter, and null checks throw
 * NullPointerException with the name as the message. Several methods only forward to another
 * method here.
 */
package pdf;

/**
 * Array copies and argument checks.
 */
public abstract class ArrayUtil {
    /**
     * Message prefix for range failures; the parameter name is appended to it.
     */
    private static final String OUT_OF_RANGE = "Specified argument was out of the range of valid values.\r\nParameter name: ";

    /**
     * Throws unless 0 <= index <= max.
     */
    public static void checkIndex(int index, int max) {
        // max is inclusive, so index == max passes, e.g. an insert position at the end of a list
        // of max items.
        if (index < 0 || index > max) {
            throw new IllegalArgumentException(OUT_OF_RANGE + "index");
        }
    }

    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(OUT_OF_RANGE + name);
        }
    }

    public static void requireNonNegative(int value, String name) {
        checkNonNegative(value, name);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static void requireNonNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static int[] copy(int[] values) {
        // A shallow copy; a null array throws NullPointerException.
        return values.clone();
    }

    /**
     * Copies length elements of one array to another (or the same) array; overlapping ranges are
     * copied as if through a temporary array.
     */
    public static void copy(Object src, int srcIndex, int dstIndex, int length, Object dst) {
        // Arguments run src, srcIndex, dstIndex, length, dst, unlike System.arraycopy; bad ranges
        // throw IndexOutOfBoundsException and mismatched array types throw ArrayStoreException.
        System.arraycopy(src, srcIndex, dst, dstIndex, length);
    }

    /**
     * Zeroes count elements from start.
     */
    public static void clearRange(int start, int count, int[] array) {
        // A negative count puts start past the end and throws IllegalArgumentException; a range
        // past the array throws ArrayIndexOutOfBoundsException.
        java.util.Arrays.fill(array, start, start + count, 0);
    }

    public static void clear(int start, int count, int[] array) {
        clearRange(start, count, array);
    }

    /**
     * Index of the first of the first count elements equal to value, or -1.
     */
    public static int indexOf(int value, int count, int[] array) {
        // count must not exceed the array length.
        for (int i = 0; i < count; i++) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * True when both are non-null and of exactly the same class.
     */
    public static boolean haveSameClass(Object a, Object b) {
        // An instance of a subclass and one of its superclass give false.
        return a != null && b != null && a.getClass() == b.getClass();
    }

    /**
     * Packs low into the low 32 bits and high into the high 32 bits.
     */
    public static long pack(int low, int high) {
        return ListUtil.pack(low, high);
    }

    /**
     * The magnitude of value, big-endian, with no sign byte.
     */
    public static byte[] toUnsignedBytes(java.math.BigInteger value) {
        return org.bouncycastle.util.BigIntegers.asUnsignedByteArray(value);
    }

    /**
     * Fails for a null or empty value.
     */
    public static void checkArg(String value, String name) {
        // Unlike q, a null value also gives IllegalArgumentException, whose message is only the
        // name.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name);
        }
    }

    /** True when either value is missing. */
    public static boolean E(Object a, Object b) {
        return a == null || b == null;
    }

    /** As checkNotNull. */
    public static void e(String value, String name) {
        checkNotNull(value, name);
    }

    /** Checks that the text is neither null nor empty. */
    public static void q(String value, String name) {
        checkNotNull(value, name);
        // Null is checked first, so it gives NullPointerException rather than the empty-string
        // error.
        if (value.isEmpty()) {
            throw new IllegalArgumentException("The argument cannot be an empty string.\r\nParameter name: " + name);
        }
    }

    /**
     * A width and height packed into a long, the width in the low 32 bits.
     */
    public static long toSize(int width, int height) {
        return pack(width, height);
    }

    /**
     * Checks that value lies between -below (or 0 when negative values are not allowed) and above.
     */
    public static void t(double value, double below, double above, boolean allowNegative, String name) {
        // E.g. with below 5 and above 10, -3 passes when negatives are allowed and fails
        // otherwise, and 10 passes while 10.5 fails.
        if (value > above || value < (allowNegative ? -below : 0)) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " + name);
        }
    }

    /**
     * Equal values, or both null.
     */
    public static boolean sameHash(Object a, Object b) {
        // Relies on a's equals, so a non-null a decides the result.
        return a == null ? b == null : a.equals(b);
    }
}
