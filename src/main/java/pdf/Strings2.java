package pdf;

/**
 * Message helpers.
 */
public abstract class Strings2 {
    /**
     * Appends the message of error to builder and returns the whole text.
     */
    public static String appendMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }
}
