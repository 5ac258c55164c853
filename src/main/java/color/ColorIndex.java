/*
 * Builds an RTF colour table without duplicates: lookup finds a colour by equals and adds one to
 * its list position, because index 0 is kept for the automatic colour.
 */
package color;

import java.util.ArrayList;
import pdf.RgbColor;

/**
 * The colour table of an RTF save: index 0 is the automatic colour, the colours added follow from
 * 1.
 */
public final class ColorIndex {
    private final ArrayList<RgbColor> colors = new ArrayList<>();

    /**
     * The index of the colour, 0 for the automatic colour, or -1 when it is not in the table.
     */
    public int lookup(RgbColor color) {
        // Null and the automatic colour both give 0 without a search, so add never stores them.
        if (color == null || color.isAuto()) {
            return 0;
        }
        int index = this.colors.indexOf(color);
        return index < 0 ? -1 : index + 1;
    }

    public static boolean isMissing(int index) {
        return index < 0;
    }

    /**
     * Adds the colour unless it is there already; returns its index.
     */
    public int add(RgbColor color) {
        int index = lookup(color);
        if (!isMissing(index)) {
            return index;
        }
        this.colors.add(color);
        // After the add, the size equals the new colour's table index: the first colour added gets
        // 1.
        return this.colors.size();
    }
}
