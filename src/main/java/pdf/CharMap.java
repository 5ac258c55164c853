/*
 * Wraps a CodeMap. lookup only asks the map it is given and uses no CharMap instance.
 */
package pdf;

/**
 * A map from single-byte character codes to Unicode code points.
 */
public final class CharMap {
    public final CodeMap map;

    public CharMap(CodeMap map) {
        this.map = map;
    }

    /**
     * The code point of code, or Integer.MIN_VALUE for a code the map lacks.
     */
    public static int lookup(CodeMap map, int code) {
        return map.get(code);
    }
}
