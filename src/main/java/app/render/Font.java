/*
 * An immutable height rule, with one shared ZERO instance for auto.
 */
package app.render;

/**
 * A height rule with its value in twips: auto, at least the value, or exactly the value.
 */
public final class Font {
    public static final int AUTO = 0;
    public static final int AT_LEAST = 1;
    public static final int EXACT = 2;

    /**
     * Every zero code maps to this one instance through fromValue.
     */
    public static final Font ZERO = new Font(AUTO, 0);

    public final int rule;
    public final int value;

    public Font(int rule, int value) {
        this.rule = rule;
        this.value = value;
    }

    /**
     * From a signed height as Word stores it: positive is at least, negative exactly, 0 auto.
     */
    public static Font fromValue(int code) {
        // 240 gives AT_LEAST 240, -240 gives EXACT 240, and 0 gives ZERO.
        return code == 0 ? ZERO : new Font(code > 0 ? AT_LEAST : EXACT, Math.abs(code));
    }

    public final boolean isAuto() {
        return this.rule == AUTO;
    }

    public final boolean isExact() {
        return this.rule == EXACT;
    }

    /**
     * Whether a height is given, exactly or as a least one.
     */
    public final boolean isFixed() {
        // Both AT_LEAST and EXACT count as fixed.
        return this.rule != AUTO;
    }
}
