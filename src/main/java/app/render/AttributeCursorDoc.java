/*
 * Bundles a part's cursor with a relationship map that callers fill and a unit table used to read
 * lengths.
 */
package app.render;

import java.util.HashMap;
import java.util.function.ToIntFunction;

/**
 * A document part being read: its cursor, its relationships by id, and how it reads lengths.
 */
public final class AttributeCursorDoc {
    private final AttributeCursor cursor;
    public final HashMap<String, String> relationships = new HashMap<>();
    /**
     * Replace this to read lengths in other units; the default passes the text to
     * NumberParser.parseInt.
     */
    public ToIntFunction<String> unitTable = pdf.NumberParser::parseInt;

    public AttributeCursorDoc(AttributeCursor cursor) {
        this.cursor = cursor;
    }

    public final AttributeCursor cursor() {
        return this.cursor;
    }

    /**
     * The target of the relationship with that id, or null.
     */
    public final String resolveId(String id) {
        // An unknown id, or a null one, gives null.
        return this.relationships.get(id);
    }
}
