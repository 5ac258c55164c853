package pdf;

/**
 * Thrown when an XML sink cannot write to its output.
 */
public class WriterException extends Exception {
    public WriterException(Throwable cause) {
        super(cause);
    }
}
