/*
 * Records each RTF font by number in its own two maps and copies its name and charset into two
 * maps owned by the caller, so the parse state sees them without going through this table.
 */
package app.render;

import java.util.HashMap;
import pdf.ImageList;

/**
 * The fonts of an RTF font table by number, with their sizes; names and charsets also go into the
 * maps the parse state reads them from.
 */
public final class FontTable {
    public final HashMap<Integer, RtfFont> fonts = new HashMap<>();
    public final HashMap<Integer, Integer> sizes = new HashMap<>();
    private final HashMap<Integer, String> names;
    private final ImageList charsets;

    public FontTable(HashMap<Integer, String> names, ImageList charsets) {
        this.names = names;
        this.charsets = charsets;
    }

    public final void add(int id, RtfFont font, int size) {
        // Adding an id a second time overwrites its entry in all four maps.
        this.fonts.put(id, font);
        this.sizes.put(id, size);
        this.names.put(id, font.name);
        this.charsets.put(id, font.charset);
    }

    /**
     * Null for a number not in the table.
     */
    public final RtfFont get(int id) {
        return this.fonts.get(id);
    }
}
