/*
 * Static lookups over a hash map with int keys and over a keyed list.
 */
package core;

import java.util.HashMap;

/**
 * Map lookups.
 */
public final class MapUtil {
    private MapUtil() {
    }

    public static Object getByIntKey(HashMap map, int key) {
        // The int key is boxed to Integer, so it matches only Integer keys.
        return map.get(key);
    }

    /**
     * The value under key, or null.
     */
    public static Object lookup(KeyedList list, String key) {
        return list.get(key);
    }
}
