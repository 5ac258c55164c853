/*
 * Reads one value by key from any java.util.Map.
 */
package pdf;

import java.util.Map;

/**
 * Map reads.
 */
public final class MapLookup {
    private MapLookup() {
    }

    public static Object get(Map map, Object key) {
        return map.get(key);
    }
}
