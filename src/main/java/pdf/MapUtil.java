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

    public static void put(Map map, Object key, Object value) {
        map.put(key, value);
    }

    /**
     * Packs a point into a long: x's float bits in the low 32 bits, y's in the high 32 bits.
     */
    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(y) << 32 | Float.floatToRawIntBits(x) & 0xFFFFFFFFL;
    }

    public static float getY(long point) {
        return Float.intBitsToFloat((int) (point >>> 32));
    }
}
