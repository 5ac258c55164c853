/*
 * owner is an untyped reference that is null until set, and the accessor returns it as is.
 */
package app.render;

/**
 * The style a fill was taken from and the object that owns it.
 */
public final class FillStyle {
    public Object owner;

    public final Object owner() {
        return this.owner;
    }
}
