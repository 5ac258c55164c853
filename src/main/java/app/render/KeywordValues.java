/*
 * Fixed lookup table from RTF control words to ints. Tables come from alternating word and number
 * arguments, or from numbered, which counts up from a start. Lookups never throw: an unknown or
 * null word gives the fallback, which is Integer.MIN_VALUE when none is given.
 */
package app.render;

import java.util.HashMap;

/**
 * RTF control words with the number each stands for; a word not in the table gives
 * Integer.MIN_VALUE, or the fallback given.
 */
public final class KeywordValues {
    /**
     * The font technology words of a font table entry.
     */
    public static final KeywordValues DEFAULT = new KeywordValues("\\ftnil", 0, "\\fttruetype", 1);

    /**
     * Filled only while a table is built; nothing shown changes it afterwards.
     */
    private final HashMap<String, Integer> values = new HashMap<>();

    /**
     * Pairs of a word and its number.
     */
    public KeywordValues(Object... pairs) {
        // Reads the arguments two at a time as word and number. A wrong type fails the cast, and a
        // repeated word keeps its later number.
        for (int i = 0; i < pairs.length; i += 2) {
            this.values.put((String) pairs[i], (Integer) pairs[i + 1]);
        }
    }

    /**
     * Words with the numbers first, first + 1, ... in order.
     */
    public static KeywordValues numbered(int first, String... words) {
        KeywordValues table = new KeywordValues();
        for (int i = 0; i < words.length; i++) {
            // Example: numbered(5, "a", "b") maps "a" to 5 and "b" to 6.
            table.values.put(words[i], first + i);
        }
        return table;
    }

    public final int parse(String word) {
        return parse(Integer.MIN_VALUE, word);
    }

    public final int parse(int fallback, String word) {
        // A null word skips the lookup and gives the fallback directly.
        Integer value = word == null ? null : this.values.get(word);
        return value != null ? value : fallback;
    }

    public final int find(String word) {
        // Same as parse(word): Integer.MIN_VALUE for a word not in the table.
        return parse(word);
    }
}
