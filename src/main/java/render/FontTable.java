/*
 * add appends without checking for null or duplicates, so a font's index in fonts follows the
 * order of the calls.
 */
package render;

import app.render.RtfFont;
import java.util.ArrayList;

/**
 * The fonts of an RTF document, in the order they were added.
 */
public class FontTable {
    public final ArrayList<RtfFont> fonts = new ArrayList<>();

    public void add(RtfFont font) {
        this.fonts.add(font);
    }
}
