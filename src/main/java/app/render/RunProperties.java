/*
 * Run formatting read by property id, with no defaults behind it. The fonts of the four font slots
 * are FontName values under FONT_KEYS, the font size is stored in half-points and read in points,
 * and four Revision fields keep the run's tracked changes apart, each with a has and a get method.
 * getProperty gives PropertyContainer users the same values as get.
 */
package app.render;

/**
 * Run formatting by property id, with no defaults behind it: fonts are FontName values under
 * FONT_KEYS, and tracked changes of the run are kept apart (a formatting or style change, a move
 * and an insertion or deletion).
 */
public class RunProperties extends CharFormat implements PropertyContainer {
    /**
     * These four ids are the slots that FONT_KEYS lists, for code that walks every font of a run.
     */
    public static final int ASCII_FONT = 230;
    public static final int FAR_EAST_FONT = 235;
    public static final int H_ANSI_FONT = 240;
    public static final int COMPLEX_FONT = 250;
    public static final int[] FONT_KEYS = { ASCII_FONT, FAR_EAST_FONT, H_ANSI_FONT, COMPLEX_FONT };

    /**
     * Each Revision field is null when the run has no change of that kind, which is what the has
     * methods test.
     */
    public Revision formatChange;
    public Revision styleChange;
    public Revision moveRevision;
    public Revision editRevision;

    @Override
    public CharFormat getDefaults() {
        return null;
    }

    @Override
    public final Object getProperty(int id) {
        // Gives PropertyContainer callers the same value that get returns for the id.
        return get(id);
    }

    /**
     * The font size in points, from the size in half-points (id 190); 12 when none is set.
     */
    public final float getFontSize() {
        Object size = get(190);
        // Example: a stored 24 gives 12.0 and 21 gives 10.5. A value that is missing or is not an
        // Integer gives 12.
        return size instanceof Integer ? (Integer) size / 2f : 12f;
    }

    /**
     * The value of id as text, or null.
     */
    public final String getString(int id) {
        Object value = get(id);
        // Any stored object is turned into text with toString.
        return value == null ? null : value.toString();
    }

    public final FontName getAsciiFont() {
        // These casts throw ClassCastException if something other than a FontName was stored under
        // the slot's id.
        return (FontName) get(ASCII_FONT);
    }

    public final FontName getFarEastFont() {
        return (FontName) get(FAR_EAST_FONT);
    }

    public final FontName getHAnsiFont() {
        return (FontName) get(H_ANSI_FONT);
    }

    public final FontName getComplexFont() {
        return (FontName) get(COMPLEX_FONT);
    }

    public final boolean hasFormatChange() {
        return this.formatChange != null;
    }

    public final Revision getFormatChange() {
        return this.formatChange;
    }

    public final boolean hasStyleChange() {
        return this.styleChange != null;
    }

    public final Revision getStyleChange() {
        return this.styleChange;
    }

    public final boolean hasMoveRevision() {
        return this.moveRevision != null;
    }

    public final Revision getMoveRevision() {
        return this.moveRevision;
    }

    public final boolean hasEditRevision() {
        return this.editRevision != null;
    }

    public final Revision getEditRevision() {
        return this.editRevision;
    }
}
