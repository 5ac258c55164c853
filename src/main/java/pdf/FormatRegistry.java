/*
 * Hands out numbers for tags from one static map guarded by the class lock, so every thread sees
 * the same numbering.
 */
package pdf;

import java.util.HashMap;

/**
 * Numbers for language tags that have no fixed language id, given out in the order the tags are
 * first seen.
 */
public final class FormatRegistry {
    private static final HashMap<String, Integer> IDS = new HashMap<>();
    private static final int FIRST_ID = 0x2000;

    /**
     * The number of the tag; with create an unknown tag gets the next free number, without it -1.
     */
    public static synchronized int lookup(String tag, boolean create) {
        Integer id = IDS.get(tag);
        if (id == null) {
            if (!create) {
                return -1;
            }
            // Entries are never removed, so the size counts the tags seen: the first tag gets
            // 0x2000 and the second 0x2001.
            id = FIRST_ID + IDS.size();
            IDS.put(tag, id);
        }
        return id;
    }
}
