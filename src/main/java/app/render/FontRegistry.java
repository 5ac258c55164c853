/*
 * Stores fonts in a single map under a combined "style:name" key.
 */
package app.render;

import java.util.HashMap;
import pdf.FontFace;

/**
 * Fonts by style and name; style 0 is regular, 1 bold, 2 italic and 3 both.
 */
public final class FontRegistry {
    public final HashMap<String, FontFace> fonts = new HashMap<>();

    public final void add(int style, String name, FontFace font) {
        // add(1, "Serif", f) stores f under "1:Serif"; a second add with the same style and name
        // replaces it.
        this.fonts.put(style + ":" + name, font);
    }

    public final FontFace findFont(int style, String name) {
        return this.fonts.get(style + ":" + name);
    }
}
