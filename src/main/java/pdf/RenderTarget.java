package pdf;

/**
 * The device that pages are rendered on.
 */
public final class RenderTarget {
}
