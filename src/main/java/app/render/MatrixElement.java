package app.render;

/**
 * A matrix.
 */
public final class MatrixElement extends MathSpaceProperty {
}
