package app.render;

/**
 * An entry a contents scan collects.
 */
public interface ScanItem {
    /**
     * What the entry gives when it is found in another document and marked there by key.
     */
    Object bind(String key);
}
