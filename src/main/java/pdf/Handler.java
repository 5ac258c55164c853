package pdf;

/**
 * Receives what a pixel buffer hands on.
 */
public interface Handler {
}
