/*
 * Plain record of one directory entry. CompoundStorageReader fills children after construction, so
 * a storage's list is complete only once that reader's constructor returns.
 */
package util;

import java.util.ArrayList;

/**
 * An entry of a compound file: a storage (type 1, or 5 for the root) holding other entries, or a
 * stream (type 2) of size bytes from its start sector.
 */
public final class StorageEntry {
    public final String name;
    public final int type;
    public final int start;
    public final long size;
    public final ArrayList<StorageEntry> children = new ArrayList<>();

    public StorageEntry(String name, int type, int start, long size) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.size = size;
    }

    public final boolean isStream() {
        // Only type 2 counts; storages, the root and any other type do not.
        return this.type == 2;
    }
}
