/*
 * Models a compound-file storage as two insertion-ordered maps, one for child storages and one for
 * stream bytes, each keyed by name.
 */
package pdf;

import java.util.LinkedHashMap;

/**
 * A storage of a compound file: named child storages and named streams.
 */
public final class P3_2 {
    public final LinkedHashMap<String, P3_2> storages = new LinkedHashMap<>();
    public final LinkedHashMap<String, byte[]> streams = new LinkedHashMap<>();

    /** Adds a child storage under name. */
    public final void h(String name, P3_2 child) {
        // A name already present is replaced in place and keeps its original position.
        storages.put(name, child);
    }

    /** The position of the stream among the storage's streams, or -1 when there is none. */
    public final int d(String name) {
        // Scans names in insertion order: with streams a then b, d("b") is 1.
        int index = 0;
        for (String key : streams.keySet()) {
            if (key.equals(name)) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /** The stream of the name, to read; null when there is none. */
    public final ByteSink t(String name) {
        byte[] bytes = streams.get(name);
        // Wraps the stored array in a new reader on each call.
        return bytes == null ? null : new ByteSink(bytes, false);
    }
}
