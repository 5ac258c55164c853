package app.render;

/**
 * Equations one above another.
 */
public final class EquationArrayElement extends MathFenceProperty {
}
