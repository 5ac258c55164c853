/*
 * Runs the step that drops default values on a property set before it is stored.
 */
package app.render;

/**
 * Steps that finish properties before they are stored.
 */
public abstract class LayoutUtil {
    /**
     * Drops the values a style does not pass on (see PropertySet.applyDefaults).
     */
    public static void applyDefaults(PropertySet properties) {
        properties.applyDefaults();
    }
}
