/*
 * The font table being written, held as a list in which a font's number is its position.
 */
package app.render;

import java.util.ArrayList;

/**
 * The fonts of an RTF font table being written, numbered from 0 in the order they are added;
 * names are compared without case.
 */
public final class RtfFontList extends ArrayList<RtfFont> {
    /**
     * The font of the name, or null.
     */
    public RtfFont find(String name) {
        // A missing name gives null; nothing is added.
        int index = position(name);
        return index < 0 ? null : get(index);
    }

    /**
     * The number of the font of the name, a font of that name being added when there is none.
     */
    public int intern(String name) {
        // Adding at the end makes the new number size() - 1. Because numbers are positions,
        // removing a font renumbers the fonts after it.
        int index = position(name);
        if (index < 0) {
            add(new RtfFont(name));
            index = size() - 1;
        }
        return index;
    }

    /**
     * A linear scan in which the first match wins. Fonts without a name are skipped, and a null
     * name matches nothing, so each intern(null) adds another nameless font.
     */
    private int position(String name) {
        for (int i = 0; i < size(); i++) {
            if (get(i).name != null && get(i).name.equalsIgnoreCase(name)) {
                return i;
            }
        }
        return -1;
    }
}
