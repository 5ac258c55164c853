/*
 * Maps small integers to VML name strings through three fixed tables. The value is used as the
 * index into a table, and any value outside the table returns the fallback the caller passes.
 */
package app.render;

/**
 * VML names of shape guide operations, path commands and connection site types, by the numbers
 * MS-ODRAW gives them.
 */
public final class VmlNames {
    public static final VmlNames operations = new VmlNames("sum", "prod", "mid", "abs", "min", "max", "if", "mod",
            "atan2", "sin", "cos", "cosatan2", "sinatan2", "sqrt", "sumangle", "ellipse", "tan");
    public static final VmlNames pathCommands = new VmlNames("l", "c", "m", "x", "e");
    public static final VmlNames connectTypes = new VmlNames("none", "segments", "custom", "rect");

    private final String[] names;

    private VmlNames(String... names) {
        this.names = names;
    }

    /**
     * Out-of-range values return fallback instead of throwing; 20 against the 17 operations and -1
     * against any table both do.
     */
    public String nameOf(int value, String fallback) {
        return value >= 0 && value < this.names.length ? this.names[value] : fallback;
    }
}
