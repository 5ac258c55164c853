package app.render;

import java.util.HashMap;

/**
 * Property values by int key; a key never set reads as null.
 */
public final class PropertyMap {
    private final HashMap<Integer, Object> values = new HashMap<>();

    public final Object get(int key) {
        return this.values.get(key);
    }

    public final void set(int key, Object value) {
        this.values.put(key, value);
    }

    public final void remove(int key) {
        this.values.remove(key);
    }

    /**
     * The theme information, key 790.
     */
    public final ThemeInfo getThemeInfo() {
        return (ThemeInfo) get(790);
    }
}
