/*
 * Insertion-ordered String-to-int map with a count kept in c.
 */
package pdf;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map from strings to ints that keeps the order keys were added; c is the count.
 */
public final class Am implements Iterable<Map.Entry<String, Integer>> {
    private final LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
    public int c;

    public final Object b(String key) {
        // Gives the Integer, or null when the key is absent.
        return map.get(key);
    }

    public final void put(String key, int value) {
        // c grows only for a new key; replacing a value keeps both the count and the key's
        // original position.
        if (map.put(key, value) == null) {
            c++;
        }
    }

    @Override
    public final Iterator<Map.Entry<String, Integer>> iterator() {
        return map.entrySet().iterator();
    }
}
