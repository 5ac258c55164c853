/*
 * A font table for writing. V0 seeds it with the document's fonts in their own order, so each
 * font's place in the list is its \f number.
 */
package app.render;

import java.util.ArrayList;

/**
 * The font table being written: a holds the fonts in \f order.
 */
public final class TJ {
    public final ArrayList<y1_2> a = new ArrayList<>();

    /** A font table starting with the document's fonts. */
    public static TJ V0(W_2 document) {
        TJ table = new TJ();
        // The fonts are added at the start of the table, before any that are added later.
        table.a.addAll(document.X1().fonts);
        return table;
    }
}
