/*
 * Serializes a ValueMap to a data stream in a length-prefixed layout that a reader can walk entry
 * by entry.
 */
package meta;

import app.store.ValueMap;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Writes the values of a cache entry: their count, then each name, size and bytes.
 */
public final class MetadataWriter {
    public static void write(ValueMap values, DataOutputStream output) throws IOException {
        output.writeInt(values.entries.size());
        // Keys must be Strings and values byte arrays; entries are written in the map's iteration
        // order.
        for (Object item : values.entries.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            byte[] value = (byte[]) entry.getValue();
            // writeUTF stores a 2-byte length and modified UTF-8, and throws for names over 65535
            // encoded bytes.
            output.writeUTF((String) entry.getKey());
            output.writeInt(value.length);
            output.write(value);
        }
    }
}
