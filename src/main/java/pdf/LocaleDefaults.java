/*
 * current is read from the JVM default locale when the class loads and can be reassigned; later
 * changes to the default do not update it.
 */
package pdf;

import culture.CultureInfo;
import java.util.Locale;

/**
 * The culture in force, the machine's unless set.
 */
public final class LocaleDefaults {
    public static CultureInfo current = new CultureInfo(Locale.getDefault());
}
