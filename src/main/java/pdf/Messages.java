/*
 * Builds error message text from exceptions.
 */
package pdf;

/**
 * Error message helpers.
 */
public abstract class Messages {
    /**
     * The message so far followed by the error's own message.
     */
    public static String appendCause(Throwable error, StringBuilder message) {
        // Appends to the caller's builder as well as returning the text; a null message appends
        // "null".
        return message.append(error.getMessage()).toString();
    }
}
