/*
 * Holds two parallel lists that add fills together, so a colour and its theme entry share an
 * index; all three lookups read only colors.
 */
package app.render;

import java.util.ArrayList;
import pdf.RgbColor;

/**
 * The colour table of an RTF document; each entry may also name a theme colour.
 */
public final class ColorTable {
    public final ArrayList<RgbColor> colors = new ArrayList<>();
    public final ArrayList<ThemeColor> themeColors = new ArrayList<>();

    /**
     * The colour at index; RgbColor.AUTO for an index not in the table.
     */
    public final RgbColor resolveColor(int index) {
        // With three entries, index 3 or -1 gives AUTO instead of throwing.
        return index >= 0 && index < this.colors.size() ? this.colors.get(index) : RgbColor.AUTO;
    }

    /**
     * Gives the same result as resolveColor and colorAt.
     */
    public final RgbColor styleAt(int index) {
        return resolveColor(index);
    }

    /**
     * theme is null for an entry given only by value.
     */
    public final void add(RgbColor color, ThemeColor theme) {
        // Both lists must grow together to keep their indexes aligned; because the lists are
        // public, changing either one directly can break that.
        this.colors.add(color);
        this.themeColors.add(theme);
    }

    public final RgbColor colorAt(int index) {
        return resolveColor(index);
    }
}
