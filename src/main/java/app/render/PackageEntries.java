/*
 * Looks up and lists a package's in-memory parts through an EntryMap placed in entries after
 * construction.
 */
package app.render;

import java.util.Iterator;
import support.EntryIterator;
import support.EntryMap;

/**
 * The parts of a package held in memory, by name (an EntryMap of PackageEntry).
 */
public final class PackageEntries {
    /** The kind of package: 3 for a ZIP package. */
    public final int kind;
    public Object entries;

    public PackageEntries(int kind) {
        this.kind = kind;
    }

    /**
     * The parts in the order they were put.
     */
    public Iterator iterator() {
        // entries must already be an EntryMap; the iterator wraps the map's values.
        return new EntryIterator(((EntryMap) this.entries).values.iterator());
    }

    /**
     * The part of that name, or null.
     */
    public PackageEntry getEntry(String name) {
        // The cast requires every stored value to be a PackageEntry.
        return (PackageEntry) ((EntryMap) this.entries).get(name);
    }
}
