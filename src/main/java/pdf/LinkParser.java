/*
 * Both methods split at the same first '#': "doc.pdf#page=2" gives the address "doc.pdf" and the
 * sub-address "page=2".
 */
package pdf;

/**
 * Splits a hyperlink into the address and the location inside it, at the first '#'.
 */
public final class LinkParser {
    private LinkParser() {
    }

    public static String getAddress(String link) {
        int hash = link.indexOf('#');
        // With no '#', the whole link is the address.
        return hash < 0 ? link : link.substring(0, hash);
    }

    /**
     * The part after the first '#', or "" when there is none.
     */
    public static String getSubAddress(String link) {
        int hash = link.indexOf('#');
        return hash < 0 ? "" : link.substring(hash + 1);
    }
}
