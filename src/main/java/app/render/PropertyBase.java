/*
 * Keeps one family's properties on CharFormat and layers three sources: values set here through
 * lookup, the base style's properties followed recursively, and the family factory reached through
 * getDefaults. getDirect and getProperty skip the base style, while getInherited walks it.
 * getOrCreate stores a copy of a Copyable default here before returning it, so edits stay local.
 * copy clones the format, then swaps each Copyable value for its own copy.
 */
package app.render;

/**
 * Properties of one family (paragraph, character, ...) by id, with a base style to inherit from
 * and a factory instance that holds every id's default.
 */
public abstract class PropertyBase extends CharFormat implements Copyable, StyleProperties {
    /**
     * The style these properties are based on, or null.
     */
    public TextStyle baseStyle;

    public abstract void applyDefaults();

    public abstract Object getAttribute(int id);

    /**
     * The shared instance holding the defaults of this family.
     */
    public abstract CharFormat getFactory();

    public abstract int getStyleFamily();

    public abstract Object getValue(int id);

    @Override
    public final CharFormat getDefaults() {
        // Makes CharFormat's fallback the family factory, so get, and with it getDirect, reads
        // factory values for ids not set here.
        return getFactory();
    }

    public final TextStyle getBaseStyle() {
        return this.baseStyle;
    }

    /**
     * Clears every value set here.
     */
    public final void reset() {
        clear();
    }

    public final void clearProperty(int id) {
        remove(id);
    }

    /**
     * Clears the listed ids of the family whose ids start at first.
     */
    public final void clearProperties(int first, int[] ids) {
        // Ids below first are skipped, so ids of another family in the list are left alone; for
        // example, first 1000 with ids {190, 1010} removes only 1010.
        for (int id : ids) {
            if (id >= first) {
                remove(id);
            }
        }
    }

    /**
     * The value set here, else the family default.
     */
    public final Object getDirect(int id) {
        return get(id);
    }

    /**
     * The value set here, without base style or defaults.
     */
    public final Object findProperty(int id) {
        return lookup(id);
    }

    /**
     * The value set here, else the one the base style chain sets, else the default; ids below
     * first are not of this family and are not looked up in base styles.
     */
    public final Object getInherited(int first, int id) {
        // A value set here ends the search; only a null from lookup goes on to the base style or
        // the default.
        Object value = lookup(id);
        if (value != null) {
            return value;
        }
        // A base style whose properties are this very set is not followed, so a style based on
        // itself does not recurse.
        if (id >= first && this.baseStyle != null && this.baseStyle.properties != null && this.baseStyle.properties != this) {
            return this.baseStyle.properties.getInherited(first, id);
        }
        // Reached for ids below first, or when no base style goes further; in a chain of styles,
        // the default comes from the last style's factory.
        return getDefault(id);
    }

    public final Object getDefault(int id) {
        CharFormat factory = getFactory();
        // lookup reads only the values stored on the factory itself.
        return factory == null ? null : factory.lookup(id);
    }

    public final void putDefault(int id, Object value) {
        putValue(id, value);
    }

    /**
     * The value set here; a default that can be copied is copied and set here first, so it can be
     * changed without touching the shared default.
     */
    public final Object getOrCreate(int id) {
        Object value = lookup(id);
        if (value == null) {
            value = getDefault(id);
            // Copying is needed because a default object belongs to the factory that every set of
            // the family reads; a non-Copyable default is stored as that same object.
            if (value instanceof Copyable) {
                value = ((Copyable) value).copy();
            }
            set(id, value);
        }
        return value;
    }

    /**
     * Takes every value of parent whose id is not set here; with ids given, only those.
     */
    public final void inherit(CharFormat parent, int[] ids) {
        for (int i = 0; i < parent.getCount(); i++) {
            int id = parent.keyAt(i);
            // An id already set here is never overwritten. With ids given, each parent key is
            // searched linearly in the array, so the work is parent's count times the length of
            // ids.
            if (!has(id) && (ids == null || java.util.Arrays.stream(ids).anyMatch(x -> x == id))) {
                putValue(id, parent.valueAt(i));
            }
        }
    }

    /**
     * A copy with the same values and base style; copyable values are copied too.
     */
    @Override
    public Copyable copy() {
        PropertyBase copy = (PropertyBase) cloneFormat();
        for (int i = 0; i < copy.getCount(); i++) {
            // Each Copyable value in the clone is replaced by a copy, so changes to those values
            // in the copy do not reach this set.
            if (copy.valueAt(i) instanceof Copyable) {
                copy.putValue(copy.keyAt(i), ((Copyable) copy.valueAt(i)).copy());
            }
        }
        return copy;
    }

    /**
     * As getDirect.
     */
    @Override
    public final Object getProperty(int id) {
        return getDirect(id);
    }

    public final void removeProperty(int id) {
        remove(id);
    }

    public final void setIntProperty(int id, int value) {
        set(id, value);
    }

    /**
     * The numbering block (list) of a paragraph: id 1120.
     */
    public final void setBlockIndex(int blockId) {
        set(1120, blockId);
    }

    /**
     * The paragraph style: id 1000 holds its number.
     */
    public final void setStyle(TextStyle style) {
        set(1000, style.styleId);
    }

    /**
     * 0 left, 1 centre, 2 right: id 1010.
     */
    public final void setAlignment(int alignment) {
        set(1010, alignment);
    }
}
