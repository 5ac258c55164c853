/*
 * Holds one immutable Locale, exposed both as a public field and through getLocale.
 */
package culture;

import java.util.Locale;

/**
 * A culture: the locale whose conventions format numbers and dates.
 */
public final class CultureInfo {
    public final Locale locale;

    public CultureInfo(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return this.locale;
    }
}
