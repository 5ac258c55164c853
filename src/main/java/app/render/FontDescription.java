/*
 * Holds a font's name, full-width flag and its own attribute set.
 */
package app.render;

/**
 * Name and traits of a font.
 */
public final class FontDescription {
    public String name;
    public boolean fullWidth;
    public final FontAttributes attributes = new FontAttributes();
}
