package pdf;

/**
 * A map of names that can still be changed.
 */
public interface MutableStringMap {
    void put(String key, Object value);
}
