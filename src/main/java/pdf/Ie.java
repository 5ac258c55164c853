/*
 * Casts the object to a Map and looks the key up; an object that is not a Map throws
 * ClassCastException.
 */
package pdf;

import java.util.Map;

/**
 * Map helpers.
 */
public final class Ie {
    /** The value of key in the map, or null. */
    public static Object e1(Object map, Object key) {
        return ((Map) map).get(key);
    }
}
