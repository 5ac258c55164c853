package app.render;

/**
 * A filter on geometry.
 */
public abstract class GeometryUtil {
    public abstract boolean matches(FilterContext node);

    /**
     * Text of the filter, as toString gives it.
     */
    public String describe() {
        return toString();
    }

    /**
     * A size in fiftieths of a percent as a percentage: 5000 gives 100.
     */
    public static double toPercent(int fiftieths) {
        return fiftieths / 50.0;
    }
}
