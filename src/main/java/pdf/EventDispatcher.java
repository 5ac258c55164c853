package pdf;

/**
 * Passes render events on to a listener.
 */
public interface EventDispatcher extends RenderHandler {
}
