/*
 * Base for named styles that carry property values by id and can be copied with their own value
 * map. A tracked change is kept as source, the earlier form of the style: hasOverrides reports
 * whether there is one and snapshot hands back a copy of it. applyTo and attachTo do nothing here
 * and are left for a subclass to fill in.
 */
package app.render;

import java.util.HashMap;

/**
 * A named style owned by a style sheet.
 */
public abstract class StyleBase implements Cloneable {
    public Object owner;
    public String name;
    /**
     * The style as it was before a tracked change, or null.
     */
    public StyleBase source;
    /**
     * Property values by id.
     */
    public HashMap<Integer, Object> values = new HashMap<>();

    public StyleBase() {
    }

    public StyleBase(StyleSheet owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Kind 0 unless a subclass says otherwise.
     */
    public int getKind() {
        return 0;
    }

    public boolean isVisible() {
        return true;
    }

    /**
     * Puts this style into a context; a style with nothing to give does nothing.
     */
    public void applyTo(StyleContext context) {
    }

    public final void set(int id, Object value) {
        // Setting an id that is already present replaces its value.
        this.values.put(id, value);
    }

    /**
     * The value of a property, or null when it is not set.
     */
    public final Object getProperty(int id) {
        return this.values.get(id);
    }

    /**
     * A copy with its own property values; the values themselves are shared.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        StyleBase copy = (StyleBase) super.clone();
        // Without a new map the copy and the original would share one map, and a change to one
        // would show in the other; source and owner stay shared.
        copy.values = new HashMap<>(this.values);
        return copy;
    }

    /**
     * Shallow copy, except for the property values.
     */
    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for a class that is not Cloneable; it is rethrown here
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    public StyleBase copyStyle() {
        return (StyleBase) cloneObject();
    }

    /**
     * Makes this style the host's style of its kind; a style with nothing to give does nothing.
     */
    public void attachTo(Hosts.Host host) {
    }

    /**
     * Whether the style has a tracked change, kept in source.
     */
    public final boolean hasOverrides() {
        return this.source != null;
    }

    /**
     * A copy of source, for a copy of this style to own.
     */
    public final StyleBase snapshot() {
        // source must not be null, so check hasOverrides first.
        return this.source.copyStyle();
    }
}
