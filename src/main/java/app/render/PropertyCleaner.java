/*
 * A single entry point that hands a property set to its own removeEmptyTabs.
 */
package app.render;

/**
 * Tidies paragraph properties before they are stored.
 */
public abstract class PropertyCleaner {
    /**
     * Removes tab stops that set nothing.
     */
    public static void clean(PropertySet properties) {
        properties.removeEmptyTabs();
    }
}
