/*
 * Holds one changeable style reference, which resolve returns as it is, null included.
 */
package app.render;

/**
 * Holds the style of an object.
 */
public final class StyleRefHolder {
    public StyleRef style;

    public StyleRef resolve() {
        return this.style;
    }
}
