package pdf;

/**
 * Cipher data that cannot be processed.
 */
public class CipherException extends Exception {
    public CipherException(String message) {
        super(message);
    }
}
