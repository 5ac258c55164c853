package app.render;

import core.Host;
import pdf.Strings;

/**
 * Text formatting helpers.
 */
public abstract class CharUtil {
    /**
     * Puts value in place of "{0}" in pattern; the host has no say in the result.
     */
    public static String format(Object value, String pattern, Host host) {
        return Strings.format(pattern, value);
    }

    /**
     * The number of characters in text.
     */
    public static int count(CharSequence text) {
        return text.length();
    }
}
