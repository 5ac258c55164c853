/*
 * A HashMap from int to int whose lookups never fail: a missing key answers a shared sentinel
 * instead of null.
 */
package app.render;

import java.util.HashMap;

/**
 * Ints to ints; a key not put maps to Sentinels.UNSET.
 */
public final class IndexMap {
    private final HashMap<Integer, Integer> values = new HashMap<>();

    public final void put(int key, int value) {
        this.values.put(key, value);
    }

    public final int map(int key) {
        // A key that was put with the value UNSET cannot be told apart from a key that was never
        // put.
        return this.values.getOrDefault(key, pdf.Sentinels.UNSET);
    }
}
