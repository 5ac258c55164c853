package app.render;

/**
 * A length with its unit type, as ValueParser.KEYWORDS numbers them: 0 nil, 1 auto, 2 twips, 3
 * percent (value in fiftieths of a percent).
 */
public class Measure extends Widget {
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

    public final int getValue() {
        return this.value;
    }

    /**
     * The measure of the group this one is part of; none unless a subclass is grouped.
     */
    public Widget getGroup() {
        return null;
    }

    /**
     * The measure a source gives: the source itself when it is one, else none.
     */
    public static Measure resolve(Object source, boolean inherited) {
        return source instanceof Measure ? (Measure) source : DEFAULT_SIZE;
    }

    /**
     * Whether the length is automatic.
     */
    public final boolean isAutoWidth() {
        return this.type == 1;
    }
}
