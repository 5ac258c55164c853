/*
 * Static helpers that return a new StringBuilder already holding the given pieces, for callers to
 * append more.
 */
package strings;

/**
 * Starts string builders with the first pieces of a message.
 */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder start(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * prefix, then the number, then suffix.
     */
    public static StringBuilder withNumber(int number, String prefix, String suffix) {
        // withNumber(7, "page ", " of") holds "page 7 of".
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
