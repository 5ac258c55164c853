/*
 * Parses Word XML justification names into the codes 0 to 3. The bidi-neutral names start and end
 * fold onto left and right.
 */
package app.render;

import pdf.KeywordMap;

/**
 * Word XML alignment values: 0 left (or start), 1 center, 2 right (or end), 3 both.
 */
public abstract class Justification {
    public static final KeywordMap NAMES = new KeywordMap("left", "center", "right", "both", "start", "end");

    /**
     * The alignment named by value; fallback (or left when it is null) for a value not known.
     */
    public static int parse(String value, Integer fallback) {
        // Any negative index means the name was not found, and the next check falls back.
        int index = NAMES.lookup(-1, value);
        if (index < 0) {
            return fallback != null ? fallback : 0;
        }
        // "start" (index 4) maps to 0 and "end" (index 5) maps to 2; every other name keeps its
        // index, so "both" gives 3.
        return index == 4 ? 0 : index == 5 ? 2 : index;
    }
}
