/*
 * Keeps a document's fonts for lookup by name, a flag for East Asian default names, and the field
 * contexts indexed by field order.
 */
package app.render;

import java.util.ArrayList;

/**
 * The fonts a document knows about; c sets whether East Asian default names are used. For field
 * evaluation it also holds a FieldContext per field, in field order (a).
 */
public final class h3_2 {
    public final ArrayList<y1_2> fonts = new ArrayList<>();
    public final ArrayList<FieldContext> fieldContexts = new ArrayList<>();
    public boolean eastAsianNames;

    public final void c(boolean value) {
        eastAsianNames = value;
    }

    /** The font of the name (ignoring case), or a new one when it is unknown. */
    public final y1_2 find(String name) {
        for (y1_2 font : fonts) {
            if (font.name.equalsIgnoreCase(name)) {
                return font;
            }
        }
        // The new font is not added to the list, so each lookup of an unknown name returns a
        // separate object.
        return new y1_2(name);
    }

    public final FieldContext a(int index) {
        // An index past the end of the list throws IndexOutOfBoundsException.
        return fieldContexts.get(index);
    }
}
