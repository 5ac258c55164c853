/*
 * Keeps resource names in insertion order and writes them as a PDF dictionary; names are stored
 * without their slash, which writeTo adds.
 */
package pdf;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One group of a resource dictionary, such as its fonts: resource names to object references.
 */
public final class FieldDictionary {
    public final LinkedHashMap<String, String> entries = new LinkedHashMap<>();
    public int count;

    public final void put(String name, String reference) {
        this.entries.put(name, reference);
        // Putting an existing name replaces its reference in place, so count and order stay the
        // same.
        this.count = this.entries.size();
    }

    public final void writeTo(ContentWriter writer) {
        writer.writeRaw("<<");
        for (Map.Entry<String, String> entry : this.entries.entrySet()) {
            writer.writeName("/" + entry.getKey(), entry.getValue());
        }
        writer.writeRaw(">>");
    }
}
