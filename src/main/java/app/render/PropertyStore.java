/*
 * A two-layer property lookup. values holds what was set here, and get falls back to
 * base.getStore(), itself a PropertyStore that can fall back further. require pins a fallback
 * value into the local layer, and hasChanges compares the local layer against another store or the
 * defaults. copy clones the object and gives the clone its own values.
 */
package app.render;

import java.util.Objects;

/**
 * Properties set directly by int key, over the defaults of base settings; subOptions holds the
 * properties of a vendor extension.
 */
public class PropertyStore implements Cloneable {
    public PropertyValues values = new PropertyValues();
    public BaseSettings base;
    public PropertyStore subOptions;

    public final void set(int key, Object value) {
        this.values.set(key, value);
    }

    /**
     * The value set directly, else the default; null when neither has one.
     */
    public final Object get(int key) {
        // The test is containsKey, not a null check, so a key set to null returns null and does
        // not fall back.
        if (this.values.containsKey(key)) {
            return this.values.get(key);
        }
        // A null base, or a null store from it, ends the chain with null.
        PropertyStore defaults = this.base == null ? null : this.base.getStore();
        return defaults == null ? null : defaults.get(key);
    }

    /**
     * Makes the value of a property the owner reads explicit, taking the default when none is set.
     */
    public final void require(int key) {
        if (!this.values.containsKey(key)) {
            // Even a null result is stored; after that the key counts as set and get no longer
            // falls back for it.
            this.values.set(key, get(key));
        }
    }

    public final boolean isEmpty() {
        return this.values.isEmpty();
    }

    /**
     * Whether a key set here, outside ignored, differs from its value in other, or in the
     * defaults when other is null.
     */
    public final boolean hasChanges(int[] ignored, PropertyStore other) {
        // other takes precedence; the defaults are compared against only when other is null.
        // ignored must not be null, because contains loops over it.
        PropertyStore reference = other != null ? other : this.base == null ? null : this.base.getStore();
        for (int key : this.values.keys()) {
            // reference.get itself falls back, so, for example, a local 12 against a default of 12
            // counts as no change.
            if (!contains(ignored, key) && !Objects.equals(this.values.get(key), reference == null ? null : reference.get(key))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy with its own values, over the same defaults and extension properties.
     */
    public PropertyStore copy() {
        try {
            // Object.clone is shallow, so the copy shares base and subOptions; only values is
            // replaced with a separate copy.
            PropertyStore copy = (PropertyStore) clone();
            copy.values = this.values.copy();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw this unless a
            // subclass's clone does.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A linear scan; PropertyValues.hasChanges uses it as well.
     */
    public static boolean contains(int[] keys, int key) {
        for (int k : keys) {
            if (k == key) {
                return true;
            }
        }
        return false;
    }
}
