/*
 * A checked exception with a message and an optional numeric code; the one-argument form sets the
 * code to 0.
 */
package pdf;

/**
 * Cipher data that cannot be processed.
 */
public class CipherException extends Exception {
    /**
     * What went wrong, by code; 0 when not given.
     */
    public final int code;

    public CipherException(String message) {
        this(message, 0);
    }

    public CipherException(String message, int code) {
        super(message);
        this.code = code;
    }
}
