/*
 * Shared OpenType feature data: a default entry and a map from ligature bit flags to packed
 * feature tags, filled once when the class loads.
 */
package app.render;

import java.util.HashMap;

/**
 * OpenType feature tables for text layout.
 */
public final class Tables {
    /** The setting of a feature that is left alone: no tag, value 0. */
    public static final Entry DEFAULT_ENTRY = new Entry(0, 0);

    /** The ligature feature tags by the ligature bit that turns them on. */
    public static final HashMap<Integer, Integer> EFFECT_TAGS = new HashMap<>();

    static {
        EFFECT_TAGS.put(1, tag("liga"));
        EFFECT_TAGS.put(2, tag("clig"));
        EFFECT_TAGS.put(4, tag("hlig"));
        EFFECT_TAGS.put(8, tag("dlig"));
    }

    private Tables() {
    }

    /**
     * The four letters of a tag packed into an int, the first in the high byte.
     */
    public static int tag(String name) {
        // Needs at least four characters, and each one is shifted into its own byte; for "liga",
        // 'l' lands in bits 24 to 31 and 'a' in bits 0 to 7.
        return name.charAt(0) << 24 | name.charAt(1) << 16 | name.charAt(2) << 8 | name.charAt(3);
    }
}
