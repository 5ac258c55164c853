/*
 * Subclasses supply the entry tree and the stream bytes, and child adds lookup by name on top of
 * getRoot.
 */
package util;

/**
 * Reads a tree of storages and streams.
 */
public abstract class StorageReader {
    public abstract StorageEntry getRoot();

    /**
     * The bytes of a stream.
     */
    public abstract byte[] read(StorageEntry stream);

    /**
     * The entry of parent (the root for null) with the name, any case; null when there is none.
     */
    public final StorageEntry child(StorageEntry parent, String name) {
        StorageEntry owner = parent != null ? parent : getRoot();
        // Scans direct children only; if two names differ just in case, the first in the list
        // wins.
        for (StorageEntry entry : owner.children) {
            if (entry.name.equalsIgnoreCase(name)) {
                return entry;
            }
        }
        return null;
    }
}
