/*
 * Static lookup helpers: a pass-through get on an OrderedMap, and a linear search for the first
 * group that holds an item.
 */
package pdf;

import java.util.Collection;
import java.util.List;

/**
 * Lookups in maps and lists of groups.
 */
public abstract class CollectionUtil {
    public static Object get(OrderedMap map, Object key) {
        return map.get(key);
    }

    /**
     * The first group (a collection) that holds item, or null.
     */
    public static Object findContaining(List<?> groups, Object item) {
        // Groups are searched in list order; entries that are not Collections are skipped, and
        // contains follows each collection's own equality rules.
        for (Object group : groups) {
            if (group instanceof Collection && ((Collection<?>) group).contains(item)) {
                return group;
            }
        }
        return null;
    }
}
