/*
 * An ordered font list that keeps names unique through find, plus the default names and flags.
 */
package app.render;

import java.util.ArrayList;

/**
 * The fonts a document lists, each name once, with the default font names and flags.
 */
public final class FontCollection {
    public final ArrayList<FontInfo> fonts = new ArrayList<>();
    public String primaryName;
    public String secondaryName;
    public int flags;

    /**
     * The font with the name, ignoring case, or null.
     */
    public FontInfo find(String name) {
        for (FontInfo font : this.fonts) {
            // A font with a null name never matches, so addAll adds every such font and find(null)
            // returns null.
            if (font.name != null && font.name.equalsIgnoreCase(name)) {
                return font;
            }
        }
        return null;
    }

    /**
     * Adds a copy of each font of other whose name is not listed yet.
     */
    public void addAll(FontCollection other) {
        for (FontInfo font : other.fonts) {
            // The check also sees fonts added earlier in this loop, so names repeated within other
            // are added once.
            if (find(font.name) == null) {
                this.fonts.add(font.copy());
            }
        }
    }
}
