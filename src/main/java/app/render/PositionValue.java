package app.render;

/**
 * A marker value stored in run properties.
 */
public final class PositionValue {
    /**
     * Marks a property as set.
     */
    public static final PositionValue MARKED = new PositionValue();
}
