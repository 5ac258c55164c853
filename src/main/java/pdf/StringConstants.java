package pdf;

/**
 * Shared string constants.
 */
public abstract class StringConstants {
    /**
     * An empty string array to share.
     */
    public static final String[] VALUES = new String[0];
}
