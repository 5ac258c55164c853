package support;

/**
 * The state drawing is in, such as the transform in force.
 */
public interface RenderState {
}
