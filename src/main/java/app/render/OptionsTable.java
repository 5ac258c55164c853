/*
 * Keeps properties as a list of id and value entries in insertion order; add wraps each pair in a
 * new entry.
 */
package app.render;

import java.util.AbstractMap;

import core.ObjectList;

/**
 * The properties an options record holds: id and value entries in order.
 */
public final class OptionsTable {
    public final ObjectList entries = new ObjectList();

    public void add(int id, Object value) {
        this.entries.add(new AbstractMap.SimpleEntry<>(id, value));
    }
}
