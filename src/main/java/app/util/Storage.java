/*
 * Keeps entry names and values in two lists that share indexes, so keyAt(i) and valueAt(i) always
 * describe the same entry, in the order added.
 */
package app.util;

import java.util.ArrayList;

/**
 * A storage of a compound file: named entries in the order added, each a stream (byte[] or
 * pdf.ByteSink) or a child Storage.
 */
public final class Storage {
    public ClassId classId = ClassId.EMPTY;
    /**
     * Counts distinct names; replacing a value leaves the count unchanged.
     */
    public int size;
    private final ArrayList<String> names = new ArrayList<>();
    private final ArrayList<Object> values = new ArrayList<>();

    /**
     * Adds the entry, or replaces the value of the entry with that name.
     */
    public void put(String name, Object value) {
        // A linear, case-sensitive search by equals. The first match is the only one, because put
        // never adds a name twice.
        int index = this.names.indexOf(name);
        if (index >= 0) {
            this.values.set(index, value);
            return;
        }
        this.names.add(name);
        this.values.add(value);
        this.size++;
    }

    /**
     * The value of the entry with that name, or null.
     */
    public Object get(String name) {
        int index = this.names.indexOf(name);
        return index < 0 ? null : this.values.get(index);
    }

    public String keyAt(int index) {
        return this.names.get(index);
    }

    public Object valueAt(int index) {
        return this.values.get(index);
    }
}
