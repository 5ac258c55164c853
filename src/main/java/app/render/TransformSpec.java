package app.render;

/**
 * A transform of a drawn box.
 */
public final class TransformSpec {
}
