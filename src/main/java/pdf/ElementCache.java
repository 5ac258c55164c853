package pdf;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keyed table of values, such as a code to its keyword; a sorted cache keeps its keys in order
 * whatever order they were put in.
 */
public final class ElementCache {
    public final Map<Object, Object> entries;

    public ElementCache(boolean sorted) {
        this.entries = sorted ? new TreeMap<>() : new HashMap<>();
    }

    /**
     * A key put again takes the new value.
     */
    public final void put(Object key, Object value) {
        this.entries.put(key, value);
    }

    /**
     * The int value of key, or defaultValue when the key is absent.
     */
    public final int lookup(int defaultValue, Object key) {
        Object value = this.entries.get(key);
        return value == null ? defaultValue : (Integer) value;
    }
}
