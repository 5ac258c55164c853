package app.render;

/**
 * A bar over or under its argument.
 */
public final class BarElement extends MathSpacingProperty {
}
