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
}
