/*
 * A checked exception that carries a message and the underlying cause.
 */
package base;

/**
 * The credentials for a request could not be turned into an authorization header.
 */
public class CredentialsException extends Exception {
    public CredentialsException(String message, Throwable cause) {
        super(message, cause);
    }
}
