/*
 * Fills an ElementCache with each keyword mapped to its array index; for example, ("a", "b") gives
 * a to 0 and b to 1.
 */
package pdf;

/**
 * Keywords to their numbers; a keyword's number is its position in the list it was built from.
 */
public final class KeywordMap extends ElementCache {
    public KeywordMap(String... keywords) {
        super(false);
        for (int i = 0; i < keywords.length; i++) {
            put(keywords[i], i);
        }
    }
}
