package app.render;

/**
 * An invisible box around its argument.
 */
public final class BoxElement extends MathLineProperty {
}
