/*
 * An unchecked exception carrying a numeric code that callers can test besides the message.
 */
package core;

/**
 * Data that does not fit what it is given to, with a code for the kind of failure.
 */
public class FontException extends RuntimeException {
    public final int code;

    public FontException(String message, int code) {
        super(message);
        this.code = code;
    }
}
