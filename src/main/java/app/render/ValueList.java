/*
 * An ordered list of StyleValue items, built from one value.
 */
package app.render;

import java.util.ArrayList;

/**
 * The values of a CSS declaration, in order.
 */
public final class ValueList {
    public final ArrayList<StyleValue> values = new ArrayList<>();

    /**
     * A list of value, or an empty list when value is not a style value.
     */
    public ValueList(Object value) {
        if (value instanceof StyleValue) {
            this.values.add((StyleValue) value);
        }
    }

    /**
     * The first value, or a value of type 0 for an empty list.
     */
    public final StyleValue firstValue() {
        // An empty list returns a new StyleValue on every call, so changes to it are not kept.
        return this.values.isEmpty() ? new StyleValue() : this.values.get(0);
    }
}
