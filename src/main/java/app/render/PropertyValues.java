/*
 * A thin wrapper over a LinkedHashMap from int keys to values, so keys() returns the keys in
 * first-set order. Setting an existing key again keeps its place in that order. copy gives a
 * separate map filled by putAll, so the two maps change independently.
 */
package app.render;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Property values by int key, in the order the keys were first set.
 */
public final class PropertyValues {
    private final LinkedHashMap<Integer, Object> map = new LinkedHashMap<>();

    public final boolean containsKey(int key) {
        return this.map.containsKey(key);
    }

    public final Object get(int key) {
        return this.map.get(key);
    }

    public final void set(int key, Object value) {
        // Overwriting keeps the key's original position, and a null value still counts for
        // containsKey.
        this.map.put(key, value);
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final int[] keys() {
        return this.map.keySet().stream().mapToInt(Integer::intValue).toArray();
    }

    public final PropertyValues copy() {
        PropertyValues copy = new PropertyValues();
        copy.map.putAll(this.map);
        return copy;
    }

    /**
     * Whether a key outside ignored holds a value other than the one other holds for it (with
     * other null, whether such a key is set at all).
     */
    public final boolean hasChanges(int[] ignored, PropertyValues other) {
        // Example: with other null, any key not in ignored returns true. A key that other holds at
        // an equal value counts as unchanged. other.get on a missing key gives null, so a local
        // null matches an absent key. ignored must not be null.
        for (Map.Entry<Integer, Object> entry : this.map.entrySet()) {
            if (!PropertyStore.contains(ignored, entry.getKey())
                    && (other == null || !Objects.equals(entry.getValue(), other.get(entry.getKey())))) {
                return true;
            }
        }
        return false;
    }
}
