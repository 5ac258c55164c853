/*
 * Holds one CultureInfo for Locale.ROOT, shared as the invariant culture.
 */
package pdf;

import globalization.CultureInfo;
import java.util.Locale;

/**
 * Shared cultures.
 */
public final class Cultures {
    public static final CultureInfo invariant = new CultureInfo(Locale.ROOT);
}
