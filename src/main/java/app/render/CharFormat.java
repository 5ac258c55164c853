package app.render;

import java.util.HashMap;

/**
 * Character properties by id; an id not set here is looked up in the defaults.
 */
public abstract class CharFormat {
    private final HashMap<Integer, Object> values = new HashMap<>();

    /**
     * The format that supplies the ids not set here; a format that is its own defaults ends the
     * lookup.
     */
    public abstract CharFormat getDefaults();

    /**
     * A null value is stored too, and then hides the default.
     */
    public final void set(int id, Object value) {
        this.values.put(id, value);
    }

    public final Object get(int id) {
        if (this.values.containsKey(id)) {
            return this.values.get(id);
        }
        CharFormat defaults = getDefaults();
        return defaults == null || defaults == this ? null : defaults.get(id);
    }
}
