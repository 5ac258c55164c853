package app.render;

import java.util.HashMap;

/**
 * Which fonts stand in for the theme font hints of a document: hint name (such as "minorHAnsi")
 * to font name.
 */
public final class FontSettings {
    public final HashMap<String, String> themeFonts = new HashMap<>();

    /**
     * The font for the hint, or null when there is none.
     */
    public String resolveHint(String hint) {
        return this.themeFonts.get(hint);
    }
}
