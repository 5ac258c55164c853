/*
 * Holds a mutable style name map that is empty at creation.
 */
package app.render;

import java.util.HashMap;

/**
 * How the style names of imported content map to the names of the document's styles.
 */
public final class ImportMapping {
    public final HashMap<String, String> styleNames = new HashMap<>();
}
