/*
 * An immutable result of looking up a font by name, fixed at construction, with availability and
 * matching kept as separate flags.
 */
package app.render;

/**
 * What a font name lookup found: whether the font is there (available, matched) and whether it is
 * East Asian.
 */
public final class FontMatch {
    public final boolean available;
    public final boolean matched;
    public final boolean eastAsian;

    public FontMatch(boolean available, boolean matched, boolean eastAsian) {
        this.available = available;
        this.matched = matched;
        this.eastAsian = eastAsian;
    }
}
