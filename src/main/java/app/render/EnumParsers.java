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

    private final String[] names;

    public EnumParsers(String... names) {
        this.names = names;
    }

    /**
     * The code of text, or defaultValue for an empty or unknown name.
     */
    public final int parse(int defaultValue, String text) {
        for (int i = 0; i < this.names.length; i++) {
            if (this.names[i].equals(text)) {
                return i;
            }
        }
        return defaultValue;
    }
}
