/*
 * Splits a link at its first '#': "a#b#c" gives the address "a" and the sub-address "b#c", and
 * null gives null for both.
 */
package app.util;

/**
 * Splits a link into its address and the sub-address after '#'.
 */
public final class HrefUtil {
    private HrefUtil() {
    }

    public static String getAddress(String href) {
        if (href == null) {
            return null;
        }
        int hash = href.indexOf('#');
        // With no '#' the whole link is the address, while "#top" gives "".
        return hash < 0 ? href : href.substring(0, hash);
    }

    /**
     * The part after '#', or null when there is none.
     */
    public static String getSubAddress(String href) {
        int hash = href == null ? -1 : href.indexOf('#');
        return hash < 0 ? null : href.substring(hash + 1);
    }
}
