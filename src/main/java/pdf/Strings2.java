package pdf;

/**
 * Message helpers.
 */
public abstract class Strings2 {
    /**
     * Appends the message of error to builder and returns the whole text.
     */
    /**
     * (value * scale + round) / divisor, as scaled font values are rounded.
     */
    public static int scaleRound(int value, short scale, int round, int divisor) {
        return (value * scale + round) / divisor;
    }

    public static String appendMessage(Throwable error, StringBuilder builder) {
        return builder.append(error.getMessage()).toString();
    }
}
