/*
 * Holds the unchecked exceptions the stream classes throw.
 */
package pdf;

/**
 * Unchecked errors of the stream classes.
 */
public abstract class StreamErrors {
    public static final class FontException extends RuntimeException {
        /**
         * Keeps the underlying exception as the cause.
         */
        public FontException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
