/*
 * Carries the Locale to format and parse with; INVARIANT uses Locale.ROOT, so output does not
 * depend on the machine.
 */
package text;

import java.util.Locale;

/**
 * The culture numbers and dates are written and read in.
 */
public final class FormatProvider {
    /** The culture that does not change with the machine's locale. */
    public static final FormatProvider INVARIANT = new FormatProvider(Locale.ROOT);

    public final Locale locale;

    public FormatProvider(Locale locale) {
        this.locale = locale;
    }
}
