/*
 * Wraps a StyleDefaults so that its properties can be handed out as defaults.
 */
package app.render;

/**
 * Gives a property table the properties of a StyleDefaults as its defaults.
 */
public final class DefaultProvider {
    public final StyleDefaults defaults;

    public DefaultProvider(StyleDefaults defaults) {
        this.defaults = defaults;
    }

    /**
     * Null when the provider was made without defaults.
     */
    public final CharFormat getDefaults() {
        // Returns the StyleDefaults' own properties object rather than a copy, so changes made to
        // it change the defaults.
        return this.defaults == null ? null : this.defaults.properties;
    }
}
