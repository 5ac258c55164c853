/*
 * Stores character properties in two parallel arrays sorted by id, so set, get, has and remove
 * each do a binary search over the first count slots. A value missing here is looked up in
 * getDefaults, then in that format's defaults, until a format has none or is its own defaults.
 * Every write through set passes the overridable setValue before putValue stores it, while merge
 * calls putValue directly. The many same-meaning methods (has, hasProperty, isSet, hasSprm and the
 * rest) all end in containsKey, get or set.
 */
package app.render;

import java.util.Arrays;

/**
 * Character properties by id, kept in id order; an id not set here is looked up in the defaults.
 */
public abstract class CharFormat implements Cloneable, AttributeStore {
    /**
     * Ids in ascending order in slots 0 to count - 1, with values holding the value for the same
     * slot; slots past count are spare, starting at 4 and doubling when full.
     */
    private int[] keys = new int[4];
    private Object[] values = new Object[4];
    private int count;

    /**
     * The format that supplies the ids not set here; a format that is its own defaults ends the
     * lookup.
     */
    public abstract CharFormat getDefaults();

    /**
     * A null value is stored too, and then hides the default.
     */
    @Override
    public final void set(int id, Object value) {
        setValue(id, value);
    }

    /**
     * Called by set; a subclass may drop values that depend on id before storing.
     */
    public void setValue(int id, Object value) {
        putValue(id, value);
    }

    public final void putValue(int id, Object value) {
        // binarySearch gives the slot of an existing id, or minus the insertion point minus one;
        // e.g. with keys 3 and 7, id 5 gives -2, which the next step turns into slot 1.
        int i = Arrays.binarySearch(this.keys, 0, this.count, id);
        if (i >= 0) {
            this.values[i] = value;
            return;
        }
        i = -i - 1;
        // The arrays start with 4 slots and only grow, so count is at least 4 here and the new
        // length is never 0.
        if (this.count == this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, this.count * 2);
            this.values = Arrays.copyOf(this.values, this.count * 2);
        }
        // Shifts the ids and values from the insertion slot one place right so the new id keeps
        // the order; when inserting at the end, count - i is 0 and nothing moves.
        System.arraycopy(this.keys, i, this.keys, i + 1, this.count - i);
        System.arraycopy(this.values, i, this.values, i + 1, this.count - i);
        this.keys[i] = id;
        this.values[i] = value;
        this.count++;
    }

    public final Object get(int id) {
        int i = Arrays.binarySearch(this.keys, 0, this.count, id);
        if (i >= 0) {
            return this.values[i];
        }
        // Not set here: ask the defaults, which may in turn ask their own; a null defaults or a
        // format that is its own defaults ends the search with null.
        CharFormat defaults = getDefaults();
        return defaults == null || defaults == this ? null : defaults.get(id);
    }

    /** As get. */
    public final Object B(int id) {
        return get(id);
    }

    /**
     * The value set here, without looking at the defaults.
     */
    public final Object lookup(int id) {
        int i = Arrays.binarySearch(this.keys, 0, this.count, id);
        return i >= 0 ? this.values[i] : null;
    }

    /**
     * The value set here, without looking at the defaults.
     */
    public final Object getOwn(int id) {
        return lookup(id);
    }

    public final boolean has(int id) {
        return containsKey(id);
    }

    public final void setProperty(int id, Object value) {
        set(id, value);
    }

    public final void put(int id, Object value) {
        set(id, value);
    }

    /**
     * Sets on target every value set here; with ids given, only those ids.
     */
    public final void copyInto(CharFormat target, int[] ids) {
        for (int i = 0; i < this.count; i++) {
            int key = this.keys[i];
            // Each stored id is checked against the whole ids array; ids in the array that are not
            // set here are ignored, and target.set runs through target's own setValue.
            if (ids == null || Arrays.stream(ids).anyMatch(id -> id == key)) {
                target.set(this.keys[i], this.values[i]);
            }
        }
    }

    public final void copyTo(CharFormat target, int[] ids) {
        copyInto(target, ids);
    }

    /**
     * Sets here every value set on source; with ids given, only those ids.
     */
    public final void copyFrom(CharFormat source, int[] ids) {
        source.copyInto(this, ids);
    }

    /**
     * Takes every value of source whose id is not set here. A first id limits this to the ids
     * from first on; null or -1 takes all.
     */
    public final void merge(CharFormat source, Integer first) {
        for (int i = 0; i < source.count; i++) {
            int id = source.keys[i];
            // Goes through putValue, not set, so a subclass's setValue is not called; an id
            // already set here, even to null, keeps its value.
            if ((first == null || id >= first) && !has(id)) {
                putValue(id, source.values[i]);
            }
        }
    }

    /**
     * A copy of this format holding the same values; later changes to either do not reach the
     * other.
     */
    protected final CharFormat cloneFormat() {
        try {
            // Object.clone shares the arrays, so both are cloned to keep later puts and removes
            // apart; the stored values themselves are shared by both formats.
            CharFormat copy = (CharFormat) clone();
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Whether id is set here, the defaults not counted.
     */
    public final boolean containsKey(int id) {
        return Arrays.binarySearch(this.keys, 0, this.count, id) >= 0;
    }

    public final void remove(int id) {
        int i = Arrays.binarySearch(this.keys, 0, this.count, id);
        if (i >= 0) {
            // Decrementing first makes count - i the number of entries after the removed slot,
            // which each move one place left.
            this.count--;
            System.arraycopy(this.keys, i + 1, this.keys, i, this.count - i);
            System.arraycopy(this.values, i + 1, this.values, i, this.count - i);
            // Clears the freed last slot so the format no longer holds the removed value.
            this.values[this.count] = null;
        }
    }

    /**
     * Removes every value set here.
     */
    public final void clear() {
        // Only values are cleared; the old ids past count are never read, because every search
        // stops at count.
        java.util.Arrays.fill(this.values, 0, this.count, null);
        this.count = 0;
    }

    /**
     * Whether nothing is set here, so that every value comes from the defaults.
     */
    public final boolean isInherited() {
        return this.count == 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final int keyAt(int index) {
        // Slots 0 to getCount() - 1 hold the entries in ascending id order.
        return this.keys[index];
    }

    public final Object valueAt(int index) {
        return this.values[index];
    }

    public final boolean hasProperty(int id) {
        return containsKey(id);
    }

    public final boolean isSet(int id) {
        return containsKey(id);
    }

    public void removeProperty(int id) {
        remove(id);
    }

    /** As has. */
    public final boolean hasSprm(int id) {
        return has(id);
    }

    /** As get. */
    public final Object getSprm(int id) {
        return get(id);
    }
}
