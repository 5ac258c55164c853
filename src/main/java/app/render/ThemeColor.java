/*
 * Three plain int fields; the class holds no logic of its own.
 */
package app.render;

/**
 * A colour taken from the theme: the theme slot, and the tint or shade applied to it (0 none).
 */
public final class ThemeColor {
    public int index;
    public int tint;
    public int shade;
}
