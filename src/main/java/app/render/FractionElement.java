package app.render;

/**
 * A fraction.
 */
public final class FractionElement extends MathNaryProperty {
}
