/*
 * A mutable holder for a locale's Windows id, read back through getLocaleId.
 */
package pdf;

/**
 * Date formatting rules of a locale.
 */
public final class DateFormatInfo {
    /** The Windows locale id, e.g. 1036 for French (France). */
    public int localeId;

    public int getLocaleId() {
        return this.localeId;
    }
}
