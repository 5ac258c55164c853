/*
 * Each parser holds an ordered list of names, and a name's code is its position in that list, so
 * changing the order changes the codes. parse returns the position of the first name equal to the
 * text. Any name not in the list gives the caller's default.
 */
package app.render;

/**
 * Parsers of DrawingML enumerations: each maps the names of its values to their codes, the
 * index of the name.
 */
public final class EnumParsers {
    /**
     * Path fill modes; "norm", the default, is 5.
     */
    public static final EnumParsers PATH_FILL = new EnumParsers("none", "lighten", "lightenLess", "darken", "darkenLess", "norm");
    /**
     * How diagram text turns with its shape: 0 kept upright, 1 not at all, 2 by gravity.
     */
    public static final EnumParsers AUTO_TEXT_ROTATION = new EnumParsers("upr", "none", "grav");
    /**
     * Codes: 0 for "l", 1 for "ctr", 2 for "r".
     */
    public static final EnumParsers TEXT_ALIGNMENT = new EnumParsers("l", "ctr", "r");
    /**
     * Horizontal text anchoring: 0 centred, 1 none.
     */
    public static final EnumParsers HORIZONTAL_ANCHOR = new EnumParsers("ctr", "none");
    /**
     * Vertical text anchoring: 0 bottom, 1 middle, 2 top.
     */
    public static final EnumParsers VERTICAL_ANCHOR = new EnumParsers("b", "mid", "t");
    /**
     * Codes: 0 for "horz", 1 for "vert".
     */
    public static final EnumParsers TEXT_DIRECTION = new EnumParsers("horz", "vert");

    private final String[] names;

    public EnumParsers(String... names) {
        this.names = names;
    }

    /**
     * The code of text, or defaultValue for an empty or unknown name.
     */
    public final int parse(int defaultValue, String text) {
        // A linear, case-sensitive search, so "Ctr" counts as unknown.
        for (int i = 0; i < this.names.length; i++) {
            // equals with a null text is false, so a null text also gives the default.
            if (this.names[i].equals(text)) {
                return i;
            }
        }
        return defaultValue;
    }
}
