package app.render;

import pdf.RgbColor;

/**
 * Character properties of a run of text, falling back to CharacterDefaults.
 */
public final class Position extends CharFormat {
    /**
     * Shared properties with nothing set; not to be changed.
     */
    public static final Position EMPTY = new Position();
    /** The same as EMPTY. */
    public static final Position m = EMPTY;
    public static final int COLOR = 160;
    public static final int FONT_SIZE = 190;
    public static final int FONT_NAME = 230;
    public static final int INDENT_FIRST = 170;

    @Override
    public final CharFormat getDefaults() {
        return CharacterDefaults.INSTANCE;
    }

    /**
     * A copy of the values set here; later changes to either do not reach the other.
     */
    public final Position snapshot() {
        Position copy = new Position();
        for (int i = 0; i < getCount(); i++) {
            copy.putValue(keyAt(i), valueAt(i));
        }
        return copy;
    }

    /**
     * Removes every value set here.
     */
    public final void reset() {
        clear();
    }

    /**
     * The position in force: a copy of this one.
     */
    public final Position peekPosition() {
        return snapshot();
    }

    public final void setFontName(String name) {
        set(FONT_NAME, name);
    }

    public final void setColor(RgbColor color) {
        set(COLOR, color);
    }

    public final void setProperty(int id, Object value) {
        set(id, value);
    }

    /**
     * In half points.
     */
    public final void setFontSize(int halfPoints) {
        set(FONT_SIZE, halfPoints);
    }

    public final void setIndentFirst(int indent) {
        set(INDENT_FIRST, indent);
    }

    /**
     * The font size in points, from the size in half-points (id 190); 12 when none is set.
     */
    public final float getFontSize() {
        Object size = get(190);
        return size instanceof Integer ? (Integer) size / 2f : 12f;
    }
}
