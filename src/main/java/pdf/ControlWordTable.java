/*
 * Looks up keywords by their index in the array given at construction. All lookups go through
 * indexOf, and the variants differ only in what they return for an unknown word.
 */
package pdf;

import java.util.HashMap;

/**
 * Fixed table of keywords; a keyword's index is its position in the array it was built from.
 */
public final class ControlWordTable {
    private final HashMap<String, Integer> indexes;

    public ControlWordTable(String[] keywords) {
        // A capacity of twice the keyword count keeps the map under its default load factor, so it
        // never rehashes while filling.
        this.indexes = new HashMap<>(keywords.length * 2);
        // A repeated keyword keeps its first position.
        for (int i = 0; i < keywords.length; i++) {
            // For {"b", "i", "b"}, "b" maps to 0 and "i" to 1.
            this.indexes.putIfAbsent(keywords[i], i);
        }
    }

    /**
     * Returns -1 for a word that is not in the table; the match is exact, case included.
     */
    public final int indexOf(String word) {
        Integer index = this.indexes.get(word);
        // A null word looks up the null key, so it also gives -1 unless null was one of the
        // keywords.
        return index == null ? -1 : index;
    }

    /**
     * The same as indexOf.
     */
    public final int lookup(String word) {
        return indexOf(word);
    }

    /**
     * The index of a word, or fallback for a word that is not in the table.
     */
    public final int parse(int fallback, String word) {
        int index = indexOf(word);
        // parse(5, "x") with "x" not in the table gives 5.
        return index < 0 ? fallback : index;
    }

    /**
     * The word's position, or fallback for a word not in the table.
     */
    public final int lookup(int fallback, String word) {
        return parse(fallback, word);
    }
}
