/*
 * Checked exception that keeps the parser's failure as its cause.
 */
package core;

/**
 * A failure of an XML reader.
 */
public class ReaderException extends Exception {
    public ReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
