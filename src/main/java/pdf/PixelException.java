/*
 * Unchecked exception carrying only a message, so throwers need no throws clause.
 */
package pdf;

/**
 * Error raised by a pixel buffer.
 */
public final class PixelException extends RuntimeException {
    public PixelException(String message) {
        super(message);
    }
}
