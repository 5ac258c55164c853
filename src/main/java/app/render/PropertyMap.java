/*
 * A CharFormat whose getDefaults returns null, so nothing stands behind the values set here.
 */
package app.render;

/**
 * Properties by id with no defaults behind them.
 */
public final class PropertyMap extends CharFormat {
    @Override
    public final CharFormat getDefaults() {
        return null;
    }

    /**
     * A new map holding the same values; the values themselves are shared.
     */
    public final PropertyMap copyFormat() {
        PropertyMap copy = new PropertyMap();
        for (int i = 0; i < getCount(); i++) {
            copy.putValue(keyAt(i), valueAt(i));
        }
        return copy;
    }

    /**
     * The theme information, key 790.
     */
    public final ThemeInfo getThemeInfo() {
        // The cast means that anything other than a ThemeInfo or null under 790 throws
        // ClassCastException.
        return (ThemeInfo) get(790);
    }
}
