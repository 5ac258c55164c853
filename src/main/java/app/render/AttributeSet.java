/*
 * Keeps attribute values in a map keyed by id. Subclasses supply the type that accepts compares
 * nodes against.
 */
package app.render;

import java.util.HashMap;

/**
 * Attribute values by id, for the nodes of one type.
 */
public abstract class AttributeSet implements MathElement {
    private final HashMap<Integer, Object> attributes = new HashMap<>();

    @Override
    public abstract int getType();

    /**
     * Accepts nodes whose type is this set's type.
     */
    public boolean accepts(Node node) {
        // Subclasses may widen this; the base test compares type codes only.
        return node.getNodeType() == getType();
    }

    /**
     * Null for an id that was never set.
     */
    public final Object getAttribute(int id) {
        return this.attributes.get(id);
    }

    /**
     * Sets the attribute only when condition holds.
     */
    public final void setIf(boolean condition, Object value, int id) {
        // A false condition leaves any earlier value in place rather than clearing it; clear
        // removes a value.
        if (condition) {
            // A null value is stored, and getAttribute then gives null, just as for an id never
            // set.
            this.attributes.put(id, value);
        }
    }

    /**
     * Sets the attribute only when set holds, as setIf does.
     */
    public final void setProperty(boolean set, Object value, int id) {
        setIf(set, value, id);
    }

    public final void clear(int id) {
        this.attributes.remove(id);
    }
}
