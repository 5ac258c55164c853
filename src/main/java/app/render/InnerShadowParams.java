package app.render;

/**
 * A shadow drawn inside the shape, along its edges.
 */
public final class InnerShadowParams extends ShadowParams {
}
