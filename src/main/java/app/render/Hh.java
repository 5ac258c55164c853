/*
 * Immutable font reference; the one-argument constructor gives a plain named font with themeKey 0.
 */
package app.render;

/**
 * A font reference: the font name, or a theme font (themeKey, 0 for none).
 */
public final class Hh {
    public final String name;
    public final int themeKey;

    public Hh(String name) {
        this(name, 0);
    }

    public Hh(String name, int themeKey) {
        this.name = name;
        this.themeKey = themeKey;
    }
}
