/*
 * Looks names up by linear scan, so a name's position is its value: new EnumTable("a",
 * "b").find(-1, "b") gives 1.
 */
package pdf;

/**
 * Names whose positions are their values.
 */
public final class EnumTable {
    private final String[] names;

    public EnumTable(String... names) {
        this.names = names;
    }

    /**
     * The position of name, or fallback when it is not one of the names.
     */
    public final int find(int fallback, String name) {
        for (int i = 0; i < this.names.length; i++) {
            // The first match wins if a name repeats; a null name never matches and gets the
            // fallback.
            if (this.names[i].equals(name)) {
                return i;
            }
        }
        return fallback;
    }

    public final int parse(int fallback, String name) {
        return find(fallback, name);
    }
}
