/*
 * A map from names to streams or sub-storages; super(false) makes the names match in any case.
 */
package support;

import java.util.UUID;
import pdf.Guid;
import pdf.MapImpl;

/**
 * A storage of a compound file held in memory: its class id, and its streams (MemoryStream) and
 * sub-storages (StorageNode) by name, names matching in any case.
 */
public final class StorageNode extends MapImpl {
    public Guid classId = new Guid(new UUID(0L, 0L));

    public StorageNode() {
        super(false);
    }

    /**
     * The stream of that name, positioned at its start.
     */
    public MemoryStream open(String name) {
        // Anything under the name that is not a MemoryStream, a sub-storage or no entry at all,
        // throws.
        Object item = get(name);
        if (!(item instanceof MemoryStream)) {
            throw new IllegalArgumentException("No stream named " + name + " in the storage.");
        }
        MemoryStream stream = (MemoryStream) item;
        // Rewinds on every open, so repeated opens of one name hand back the same stream, each
        // time from its start.
        stream.setPosition(0L);
        return stream;
    }
}
