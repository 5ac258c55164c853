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
        storages.put(name, child);
    }
}
