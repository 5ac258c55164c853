/*
 * Names a run's font either directly or by a theme hint, and resolveName turns either form into
 * the name that is written out.
 */
package app.render;

/**
 * A font as a run names it: a font name, or a theme font hint (such as "minorHAnsi") that the
 * document's font settings resolve.
 */
public final class FontName {
    public final String name;
    public final String hint;

    public FontName(String name, String hint) {
        this.name = name;
        this.hint = hint;
    }

    public static FontName fromName(String name) {
        return new FontName(name, null);
    }

    public String getName() {
        return this.name;
    }

    public boolean hasHint() {
        return this.hint != null;
    }

    /**
     * The font name to write: the font the hint resolves to, else the name; null for no font.
     */
    public static String resolveName(FontName font, FontSettings settings) {
        if (font == null) {
            return null;
        }
        // The hint is looked up only when settings are given; a hint with no entry in the map
        // falls back to the plain name, which may itself be null.
        String resolved = font.hint != null && settings != null ? settings.resolveHint(font.hint) : null;
        return resolved != null ? resolved : font.name;
    }
}
