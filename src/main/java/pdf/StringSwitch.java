/*
 * Maps each string to the index of its first occurrence in the given array.
 */
package pdf;

import java.util.HashMap;

/**
 * Strings to their positions in the array the switch was built from, for switching on a string.
 */
public final class StringSwitch {
    private final HashMap<String, Integer> indexes = new HashMap<>();

    public StringSwitch(String[] names) {
        for (int i = 0; i < names.length; i++) {
            // putIfAbsent keeps the first index of a duplicate: {"a", "b", "a"} maps "a" to 0.
            this.indexes.putIfAbsent(names[i], i);
        }
    }

    /**
     * -1 for a string that is not in the switch, null included.
     */
    public final int indexOf(String name) {
        Integer index = name == null ? null : this.indexes.get(name);
        return index == null ? -1 : index;
    }
}
