/*
 * Stores each name's values in its own ArrayList inside a LinkedHashMap. Names keep the order of
 * their first put, and values keep the order they were added.
 */
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Header values by name, several to a name, in the order they were added, like a Guava
 * ListMultimap.
 */
public final class HeaderTable {
    /**
     * The values by name; its key set is a KeyView.
     */
    public final Map<String, List<String>> map = new LinkedHashMap<String, List<String>>() {
        @Override
        public Set<String> keySet() {
            // A fresh KeyView wraps the key set on every call.
            return new KeyView<>(super.keySet());
        }
    };

    public void put(String name, String value) {
        this.map.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
    }

    /**
     * The values for the name, empty when there are none.
     */
    public List<String> getAll(String name) {
        List<String> values = this.map.get(name);
        // The read-only view still shows values put under that name later.
        return values == null ? Collections.emptyList() : Collections.unmodifiableList(values);
    }
}
