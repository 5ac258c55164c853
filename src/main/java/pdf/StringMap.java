/*
 * Stores values under string keys in parallel slots: hashes, keys and values share one index. put
 * appends a new key at slot slotCount or overwrites the value in place, and get finds a slot by a
 * linear scan.
 */
package pdf;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Values by string key, kept in slots as .NET's Dictionary keeps them: slots 0 to slotCount - 1
 * hold the entries, a slot whose hash is negative is free (freeCount of them), and version changes
 * with every change so a walk can tell.
 */
public final class StringMap {
    public final byte kind;
    public int[] hashes = new int[0];
    public ArrayList keys = new ArrayList();
    public final ArrayList values = new ArrayList();
    public int slotCount;
    public int freeCount;
    public int version;

    /**
     * kind says what the map holds; capacity is a size hint.
     */
    public StringMap(byte kind, int capacity) {
        this.kind = kind;
    }

    private int slotOf(String key) {
        // Masking off the sign bit keeps every stored hash non-negative.
        int hash = key.hashCode() & Integer.MAX_VALUE;
        for (int i = 0; i < this.slotCount; i++) {
            if (this.hashes[i] == hash && key.equals(this.keys.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Replaces the value of a key already there.
     */
    public void put(String key, Object value) {
        int slot = slotOf(key);
        if (slot < 0) {
            slot = this.slotCount++;
            if (slot == this.hashes.length) {
                // The hash array doubles, from at least 4: an empty map gets 4 slots at its first
                // put, then 8 at its fifth.
                this.hashes = Arrays.copyOf(this.hashes, Math.max(4, slot * 2));
            }
            this.hashes[slot] = key.hashCode() & Integer.MAX_VALUE;
            this.keys.add(key);
            this.values.add(value);
        } else {
            this.values.set(slot, value);
        }
        // Counts every put, including one that only replaces a value.
        this.version++;
    }

    /**
     * The value under key, or null.
     */
    public Object get(String key) {
        int slot = slotOf(key);
        return slot < 0 ? null : this.values.get(slot);
    }
}
