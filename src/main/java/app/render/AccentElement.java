package app.render;

/**
 * An accent over its argument.
 */
public final class AccentElement extends MathCharProperty {
}
