package pdf;

/**
 * State of a page being rendered.
 */
public final class RenderState {
}
