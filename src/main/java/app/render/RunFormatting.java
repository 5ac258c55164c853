/*
 * Sets bold, italic, strikethrough and character style by fixed property ids through the
 * CharFormat store, with no defaults behind them.
 */
package app.render;

/**
 * The character format a run is written with; ids not set have no value.
 */
public final class RunFormatting extends CharFormat {
    /**
     * Null means an id that was never set has no value, rather than one inherited from defaults.
     */
    @Override
    public final CharFormat getDefaults() {
        return null;
    }

    /**
     * These ids are the keys that the setters below pass to set.
     */
    public static final int BOLD = 60;
    public static final int ITALIC = 70;
    public static final int STRIKETHROUGH = 80;
    public static final int STYLE = 50;

    public final void setBold(boolean value) {
        set(BOLD, value);
    }

    public final void setItalic(boolean value) {
        set(ITALIC, value);
    }

    public final void setStrikethrough(boolean value) {
        set(STRIKETHROUGH, value);
    }

    /**
     * The character style; null for none.
     */
    public final void setStyle(TextStyle style) {
        set(STYLE, style);
    }
}
