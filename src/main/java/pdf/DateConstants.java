package pdf;

/**
 * Fixed numbers of the date formats.
 */
public abstract class DateConstants {
    /**
     * The year that the years of RTF packed dates count from.
     */
    public static final int baseValue = 1900;
}
