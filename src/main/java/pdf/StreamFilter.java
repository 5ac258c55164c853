package pdf;

/**
 * Checks made by the filtering streams.
 */
public abstract class StreamFilter {
    /**
     * A stream made while approved-only mode was on (or off) may only be used in the same mode.
     */
    public static void checkApproved(String algorithmName, boolean approvedOnly) {
        if (approvedOnly != Platform.isApprovedOnly()) {
            throw new IllegalStateException("Attempt to use " + algorithmName + " in a mode it was not created in");
        }
    }

    /**
     * Whether the locale id has the primary language: 1036, French (France), has primary
     * language 12.
     */
    public static boolean hasPrimaryLanguage(int localeId, int primaryLanguage) {
        return (localeId & 0x3FF) == primaryLanguage;
    }
}
