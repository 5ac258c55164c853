/*
 * owner is an untyped, mutable reference that is null until it is set.
 */
package app.render;

/**
 * The field that a handler evaluates, by the node that owns it.
 */
public final class FieldRef {
    public Object owner;
}
