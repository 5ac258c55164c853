/*
 * Stateless comparator that orders index heading keys case-insensitively, with a case-sensitive
 * tie-break so the order stays total.
 */
package app.render;

import java.util.Comparator;

/**
 * Orders index headings by their text, ignoring case first.
 */
public final class IndexKeyComparator implements Comparator<Object> {
    /**
     * A single shared instance; the comparator holds no state.
     */
    public static final IndexKeyComparator INSTANCE = new IndexKeyComparator();

    @Override
    public int compare(Object a, Object b) {
        // Both arguments go through toString, so any object type is accepted, but a null argument
        // throws NullPointerException.
        int result = String.CASE_INSENSITIVE_ORDER.compare(a.toString(), b.toString());
        // Ties after case folding fall back to the case-sensitive order, so "Apple" and "apple"
        // stay distinct: "Apple" comes first because 'A' (65) is below 'a' (97).
        return result != 0 ? result : a.toString().compareTo(b.toString());
    }
}
