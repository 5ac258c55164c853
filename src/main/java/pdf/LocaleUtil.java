/*
 * current starts as the JVM default locale's language tag; setLocale replaces it with a new
 * instance holding the given name unchecked.
 */
package pdf;

import java.util.Locale;

/**
 * Locale settings by name, such as "en-NZ"; one of them is current.
 */
public final class LocaleUtil {
    public static LocaleUtil current = new LocaleUtil(Locale.getDefault().toLanguageTag());

    public final String value;

    public LocaleUtil(String value) {
        this.value = value;
    }

    public static void setLocale(String name) {
        current = new LocaleUtil(name);
    }
}
