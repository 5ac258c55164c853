package support;

/**
 * Where shapes are drawn.
 */
public interface RenderTarget {
}
