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
}
