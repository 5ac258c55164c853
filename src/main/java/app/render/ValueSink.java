/*
 * A map of property ids to values; set replaces any value already held under the id.
 */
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

    /**
     * A sink holding the same values; the values themselves are shared.
     */
    public final ValueSink copy() {
        ValueSink copy = new ValueSink();
        // Later set calls on either sink leave the other's map alone.
        copy.values.putAll(this.values);
        return copy;
    }
}
