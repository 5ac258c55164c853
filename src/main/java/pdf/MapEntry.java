/*
 * Public fields hold the pair, so callers set them directly and read them back through the
 * getters.
 */
package pdf;

/**
 * A key and its value.
 */
public final class MapEntry {
    public Object key;
    public Object value;

    public Object getKey() {
        return this.key;
    }

    public Object getValue() {
        return this.value;
    }
}
