/*
 * Keeps a private ArrayList snapshot of the given keys, so later changes to the source collection
 * do not show here; iteration walks the snapshot by index and refuses remove.
 */
package collect;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * A fixed copy of a map's keys in their order, like the key set of a Guava immutable map.
 */
public final class KeyView<E> extends AbstractSet<E> {
    private final List<E> keys;

    public KeyView(Collection<E> keys) {
        // The copy takes the collection's iteration order, which fixes both contents and order at
        // construction.
        this.keys = new ArrayList<>(keys);
    }

    public ReadOnlyIterator<E> iterate() {
        return new IndexedIterator<>(this.keys);
    }

    @Override
    public Iterator<E> iterator() {
        return iterate();
    }

    @Override
    public int size() {
        return this.keys.size();
    }
}
