package app.render;

import java.util.HashMap;

/**
 * Style properties read for an element, by id.
 */
public class ValueSink {
    public final HashMap<Integer, Object> values = new HashMap<>();

    public final void set(int id, Object value) {
        this.values.put(id, value);
    }
}
