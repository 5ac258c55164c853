package pdf;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Items in the order they were added, each once, with each item's position in index.
 */
public final class ResolvedSet {
    /**
     * Maps each item to its position in items.
     */
    public final HashMap<Object, Integer> index = new HashMap<>();
    public final ArrayList<Object> items = new ArrayList<>();

    /**
     * Adds the item at the end unless it is here already.
     */
    public final void add(Object item) {
        // Duplicates are judged by equals and hashCode: adding a, b, a leaves items [a, b] with a
        // at 0 and b at 1.
        if (!this.index.containsKey(item)) {
            // The position is the size before the append, so it is the index the item is about to
            // take.
            this.index.put(item, this.items.size());
            this.items.add(item);
        }
    }
}
