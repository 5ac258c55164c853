/*
 * Static wrapper over IntIntMap.get, so a missing key yields IntIntMap.MISSING.
 */
package pdf;

/**
 * Lookups in int maps.
 */
public final class IntMap {
    /**
     * The value of key, or Integer.MIN_VALUE when the map lacks it.
     */
    public static int lookup(IntIntMap map, int key) {
        return map.get(key);
    }
}
