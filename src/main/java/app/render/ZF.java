/*
 * A mutable record; a() returns the same properties object, so changes made through it change the
 * group.
 */
package app.render;

/**
 * A paragraph group (\pgp): b its id, e its table depth, and its paragraph properties.
 */
public final class ZF {
    public int b;
    public int e;
    public xs props = new xs();

    public final xs a() {
        return props;
    }
}
