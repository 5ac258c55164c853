package app.render;

/**
 * A length with its unit type, as ValueParser.KEYWORDS numbers them: 0 nil, 1 auto, 2 twips, 3
 * percent (value in fiftieths of a percent).
 */
public class Measure {
    public static final Measure DEFAULT_SIZE = new Measure(0, 1);
    public static final Measure DEFAULT_SPACING = new Measure(0, 0);

    public final int value;
    public final int type;

    public Measure(int value, int type) {
        this.value = value;
        this.type = type;
    }

    /**
     * A percentage, such as 100.0 for the full width.
     */
    public static Measure of(double percent) {
        return new Measure((int) Math.round(percent * 50), 3);
    }
}
