/*
 * Stores values by int key in two parallel arrays sorted by key, so lookups use binary search over
 * the first count entries. v inserts in place, shifting later entries right and doubling the
 * arrays when they are full. i removes a key by shifting entries back. B falls back to
 * defaultValue, which subclasses may override. j0 copies the arrays but shares the values and the
 * revision.
 */
package app.render;

import java.util.Arrays;

/**
 * A property bag: values by int key, kept in key order. B gives a value or the key's default;
 * a bag may carry a revision (J0) with the author, date and old values of a tracked change.
 */
public class NI implements Cloneable {
    /**
     * Invariant: keys[0..count) is strictly ascending with no duplicates, and values[i] belongs to
     * keys[i]. Slots at count and beyond are not live.
     */
    private int[] keys = new int[8];
    private Object[] values = new Object[8];
    private int count;
    public p5 revision;

    public final int getCount() {
        return count;
    }

    /** The key at index. */
    public final int L(int index) {
        // index must be below getCount(); a higher index reads a slot that is not live.
        return keys[index];
    }

    /** The value at index. */
    public final Object X(int index) {
        return values[index];
    }

    public final boolean d(int key) {
        // The binary search covers only the live prefix and depends on keys staying sorted.
        return Arrays.binarySearch(keys, 0, count, key) >= 0;
    }

    /** The value set for key, or null. */
    public final Object e(int key) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        // A key set to null reads the same as a key that is not set.
        return i >= 0 ? values[i] : null;
    }

    /** The value set for key, or null, as e gives it. */
    public final Object K(int key) {
        return e(key);
    }

    /** True when key is set to Boolean.TRUE. */
    public final boolean S(int key) {
        return Boolean.TRUE.equals(e(key));
    }

    /** The value set for key, or the key's default. */
    public final Object B(int key) {
        Object value = e(key);
        // An explicit null value also falls through to the default.
        return value != null ? value : defaultValue(key);
    }

    /** The value a key has when it is not set; null unless a bag kind says otherwise. */
    protected Object defaultValue(int key) {
        return null;
    }

    public final void v(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // When the key is absent, binarySearch returns -(insertion point) - 1, so this recovers
        // the slot that keeps keys sorted. Example: with keys 2, 5 and 9, v(7, x) gets -3, so i =
        // 2. Then 9 moves to slot 3 and 7 goes into slot 2.
        i = -i - 1;
        if (count == keys.length) {
            // count equals the length here and the arrays start with 8 slots, so count * 2 is at
            // least 16 and never 0.
            keys = Arrays.copyOf(keys, count * 2);
            values = Arrays.copyOf(values, count * 2);
        }
        // Shifts the tail right by one to open slot i; count - i is 0 when the key goes at the
        // end.
        System.arraycopy(keys, i, keys, i + 1, count - i);
        System.arraycopy(values, i, values, i + 1, count - i);
        keys[i] = key;
        values[i] = value;
        count++;
    }

    /** Sets key to value, as v does. */
    public final void n(int key, Object value) {
        v(key, value);
    }

    /** Removes key. */
    public final void i(int key) {
        int i = Arrays.binarySearch(keys, 0, count, key);
        // Removing a key that is not set does nothing.
        if (i >= 0) {
            // Shifts the tail left over slot i; count - i - 1 is 0 when the last key is removed.
            System.arraycopy(keys, i + 1, keys, i, count - i - 1);
            System.arraycopy(values, i + 1, values, i, count - i - 1);
            count--;
        }
    }

    /** Copies the value of key, when set, to target. */
    public final void Y(NI target, int key) {
        // Only set keys are copied, so a key unset here leaves target's value for it untouched,
        // while a key set to null is copied as null.
        if (d(key)) {
            target.v(key, e(key));
        }
    }

    /** True when the bag carries a tracked change. */
    public final boolean M0() {
        return revision != null;
    }

    public final p5 J0() {
        return revision;
    }

    /** Drops the tracked change. */
    public final void G0() {
        revision = null;
    }

    /** A copy of the bag (the values themselves are shared). */
    public final Object j0() {
        try {
            // super.clone copies every field, revision and count included. keys and values are
            // then cloned so later inserts and removals in either bag stay apart, while the stored
            // objects are shared.
            NI copy = (NI) super.clone();
            copy.keys = keys.clone();
            copy.values = values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
