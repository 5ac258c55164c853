package app.render;

/**
 * A box with borders around its argument.
 */
public final class BorderBoxElement extends MathToggleProperty {
}
