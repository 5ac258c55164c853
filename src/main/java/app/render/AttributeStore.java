/*
 * One-method interface; implementors decide how ids map to stored values.
 */
package app.render;

/**
 * Attribute values of a node by id.
 */
public interface AttributeStore {
    void set(int id, Object value);
}
