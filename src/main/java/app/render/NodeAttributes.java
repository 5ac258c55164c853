/*
 * Wraps the attribute store that holds a node's values, fixed when the object is made.
 */
package app.render;

/**
 * The attributes of a node; store holds the values.
 */
public final class NodeAttributes {
    public final AttributeStore store;

    public NodeAttributes(AttributeStore store) {
        this.store = store;
    }
}
