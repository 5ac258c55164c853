package app.render;

/**
 * Marks a handler that works inside the destination of another handler.
 */
public interface RtfSubHandler {
}
