/*
 * One class serves several holders told apart by kind: the property writers' pair of save state
 * and writer, and the colour table. For the colour table, add returns each colour's index and W0
 * reads a colour back by index.
 */
package app.render;

import java.util.ArrayList;

/**
 * A holder of a kind given by number: the writer pair of a property writer (c the save state,
 * d the RTF writer), or the colour table (b the colours; with an automatic first entry, index 0
 * is null and stands for the default colour).
 */
public final class ke {
    public final int kind;
    public Object b;
    public Object c;
    public Object d;

    public ke(int kind) {
        this.kind = kind;
    }

    public ke(boolean automaticFirst, int kind) {
        this.kind = kind;
        ArrayList<pdf.D7> colors = new ArrayList<>();
        if (automaticFirst) {
            // The null placeholder reserves index 0 for the automatic colour, so real colours
            // start at 1.
            colors.add(null);
        }
        this.b = colors;
    }

    /** The colour at index. */
    public final pdf.D7 W0(int index) {
        return (pdf.D7) ((ArrayList) b).get(index);
    }

    /** The index of the colour, adding it when new. */
    public final int add(pdf.D7 color) {
        ArrayList<pdf.D7> colors = (ArrayList<pdf.D7>) b;
        for (int i = 0; i < colors.size(); i++) {
            // The placeholder is skipped and colours match by rgb alone. With an automatic first
            // entry, adding red twice returns 1 both times.
            if (colors.get(i) != null && colors.get(i).rgb == color.rgb) {
                return i;
            }
        }
        colors.add(color);
        return colors.size() - 1;
    }
}
