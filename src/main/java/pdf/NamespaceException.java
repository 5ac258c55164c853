/*
 * An exception type carrying only a message.
 */
package pdf;

/**
 * An XML namespace prefix bound in a way XML does not allow.
 */
public class NamespaceException extends Exception {
    public NamespaceException(String message) {
        super(message);
    }
}
