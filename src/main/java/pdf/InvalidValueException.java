/*
 * Unchecked argument error that passes only its message upward.
 */
package pdf;

public final class InvalidValueException extends IllegalArgumentException {
    public InvalidValueException(String s) {
        super(s);
    }
}
