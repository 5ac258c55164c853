/*
 * fill boxes both ints and puts them in order, so when the two keys are equal, value2 is the one
 * kept.
 */
package util;

import java.util.Map;

/**
 * Map filling helpers.
 */
public abstract class MapUtil {
    /**
     * Puts key1 with value1 and key2 with value2.
     */
    public static void fill(int value1, Map map, Object key1, int value2, Object key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
