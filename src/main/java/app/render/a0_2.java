/*
 * Wraps a named value and classifies it by its runtime type; the constructor leaves the link
 * source c null.
 */
package app.render;

/**
 * A document property: a the name, c the source it is linked to (or null), and its value.
 */
public final class a0_2 {
    public String a;
    public String c;
    public Object value;

    public a0_2(String name, Object value) {
        this.a = name;
        this.value = value;
    }

    /** The value type: 0 boolean, 1 date, 2 real, 3 integer, 4 text. */
    public final int a() {
        // The checks run in order, so Double and Float are caught before the Number test and only
        // other Number types count as integers; null and any other type give 4.
        if (value instanceof Boolean) {
            return 0;
        }
        if (value instanceof h.wm) {
            return 1;
        }
        if (value instanceof Double || value instanceof Float) {
            return 2;
        }
        return value instanceof Number ? 3 : 4;
    }

    public final Object j() {
        return value;
    }

    /** The value as an int; 0 when it is not a number. */
    public final int d() {
        // intValue truncates, so 2.7 gives 2 and -2.7 gives -2.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    @Override
    public String toString() {
        return value == null ? "" : value.toString();
    }
}
