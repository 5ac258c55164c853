/*
 * Holds one optional ChartSettings; getStore reaches its store without the caller having to check
 * for null.
 */
package app.render;

/**
 * The settings whose properties a property store falls back on.
 */
public final class BaseSettings {
    public ChartSettings settings;

    /**
     * The store of the settings; null when there are none.
     */
    public final PropertyStore getStore() {
        return this.settings == null ? null : this.settings.store;
    }
}
