/*
 * Holds names and values in parallel lists and looks values up by name.
 */
package pdf;

import java.util.ArrayList;

/**
 * Named parameters in the order they were given; a name given twice keeps its first value.
 */
public final class ParameterList {
    public final ArrayList<String> names = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();

    public final int indexOf(String name) {
        // List.indexOf finds the first match, which is why a repeated name keeps its first value.
        return this.names.indexOf(name);
    }

    /**
     * Null for a name that is not in the list.
     */
    public final Object get(String name) {
        int index = indexOf(name);
        return index < 0 ? null : this.values.get(index);
    }
}
