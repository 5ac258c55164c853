/*
 * One class serves two shapes, chosen by what entries holds: get assumes an IntKeyHashMap of
 * metrics and writeEntries a Map with String keys and values, and each cast fails on the other
 * shape.
 */
package pdf;

import java.util.Map;

/**
 * A table of entries: a font's glyph metrics by glyph (an IntKeyHashMap of ToggleSettings, with a
 * fallback for glyphs it lacks), or the names and values of a trailer dictionary (a Map).
 */
public class EntryTable {
    public Object entries;
    public Object fallback;

    public EntryTable(Object entries, Object fallback) {
        this.entries = entries;
        this.fallback = fallback;
    }

    /**
     * The metrics of glyph key, or the fallback.
     */
    public final ToggleSettings get(int key) {
        Object value = ((IntKeyHashMap) this.entries).get(key);
        // A glyph stored with a null value is treated like a missing one and gets the fallback.
        return (ToggleSettings) (value != null ? value : this.fallback);
    }

    /**
     * Writes each name with its value, in the map's order.
     */
    public final void writeEntries(ContentWriter writer) {
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) this.entries).entrySet()) {
            writer.writeName((String) entry.getKey(), (String) entry.getValue());
        }
    }
}
