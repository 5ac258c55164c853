/*
 * An IntIntMap keyed by character code; addMapping forwards to add with the unique flag unchanged,
 * and the constructors pass the capacity on.
 */
package pdf;

/**
 * Map from character codes to glyph or character codes.
 */
public final class CodeMap extends IntIntMap {
    public CodeMap() {
    }

    public CodeMap(int capacity) {
        super(capacity);
    }

    public final void addMapping(int code, int value, boolean unique) {
        add(code, value, unique);
    }
}
