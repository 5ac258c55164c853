/*
 * Wraps Map calls and equality, and packs a two-float point into one long, with x's bits low and
 * y's bits high; several aliases pack a point or read its y. MapperBase reads its packed fields
 * through getY, and the point (0, 0) is treated as no point.
 */
package pdf;

import java.util.Map;
import java.util.Objects;

/**
 * Map and equality helpers.
 */
public abstract class MapUtil {
    /**
     * Null-safe equality: two nulls are equal.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void remove(Map map, Object key) {
        map.remove(key);
    }

    public static void put(Map map, Object key, Object value) {
        map.put(key, value);
    }

    /**
     * Packs a point into a long: x's float bits in the low 32 bits, y's in the high 32 bits.
     */
    public static long pack(float x, float y) {
        // The mask stops a negative x from sign-extending over y's half. For example, x = -1f has
        // bits 0xBF800000, which as a widened int would fill the high 32 bits with ones.
        return (long) Float.floatToRawIntBits(y) << 32 | Float.floatToRawIntBits(x) & 0xFFFFFFFFL;
    }

    public static long pointOf(float x, float y) {
        return pack(x, y);
    }

    public static float yOf(long point) {
        return getY(point);
    }

    public static float getY(long point) {
        return Float.intBitsToFloat((int) (point >>> 32));
    }

    public static long packPoint(float x, float y) {
        return pack(x, y);
    }

    public static float highFloat(long point) {
        return getY(point);
    }

    public static float unpackY(long point) {
        return getY(point);
    }

    /**
     * True for the point (0, 0), which stands for no point.
     */
    public static boolean isEmpty(long point) {
        // Compares as floats rather than bits, so -0f also counts as zero, while a NaN coordinate
        // never does.
        return Float.intBitsToFloat((int) point) == 0f && getY(point) == 0f;
    }

    /**
     * Sets key with no operands, which leaves the operator out of the DICT written.
     */
    public static void addKey(Map<Integer, int[]> entries, int key) {
        // Replaces any operands already stored under key with an empty array.
        entries.put(key, new int[0]);
    }

    /** As pack. */
    public static long h(float x, float y) {
        return pack(x, y);
    }

    /** As getY. */
    public static float m(long point) {
        return getY(point);
    }
}
