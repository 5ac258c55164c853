/*
 * Stores element attributes in two parallel lists where a name and its value share one index. put
 * either overwrites the value at an existing index or appends both, so names stay unique and each
 * attribute keeps the position of its first insertion.
 */
package pdf;

import java.util.ArrayList;

/**
 * The attributes of an XML element, names and values in document order.
 */
public final class AttributeMap {
    /**
     * Kept index-aligned with values; put and clear are the only writers, and they always change
     * both lists together.
     */
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<String> values = new ArrayList<>();

    public final void put(String name, String value) {
        int index = indexOf(name);
        if (index >= 0) {
            this.values.set(index, value);
        } else {
            this.names.add(name);
            this.values.add(value);
        }
    }

    /**
     * The position of the attribute, or -1 when the element has none of that name.
     */
    public final int indexOf(String name) {
        return this.names.indexOf(name);
    }

    public final Object get(String name) {
        int index = indexOf(name);
        // Gives null both for a missing name and for a name stored with a null value.
        return index < 0 ? null : this.values.get(index);
    }

    public final void clear() {
        this.names.clear();
        this.values.clear();
    }
}
