/*
 * Fills one shared static cache when the class loads, mapping each group number to its
 * four-hex-digit prefix; the private constructor keeps the class from being instantiated.
 */
package app.render;

import pdf.ElementCache;

/**
 * The editor groups of editable ranges by the first four hex digits of a range's value: ffff
 * everyone (1), then administrators, contributors, editors, owners and current (2 to 6).
 */
public final class ColumnKeywords {
    public static final ElementCache ownerIds = new ElementCache(true);

    static {
        ownerIds.put(1, "ffff");
        ownerIds.put(2, "fffe");
        ownerIds.put(3, "fffd");
        ownerIds.put(4, "fffc");
        ownerIds.put(5, "fffb");
        ownerIds.put(6, "fffa");
    }

    private ColumnKeywords() {
    }
}
