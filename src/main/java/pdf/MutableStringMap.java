/*
 * Lets names be put one by one and then frozen into a StringMap through toImmutable.
 */
package pdf;

/**
 * A map of names that can still be changed.
 */
public interface MutableStringMap {
    void put(String key, Object value);

    /**
     * A map with the same entries that is not changed by later puts.
     */
    StringMap toImmutable();
}
