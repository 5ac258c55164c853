/*
 * Maps revision dates to Word DTTM values and positional tab leaders to their RTF keywords.
 */
package app.render;

/**
 * Revision and positional tab keywords.
 */
public final class ip {
    /** The date of a revision as a Word DTTM (see Id.J0). */
    public static int f(h.wm date) {
        return Id.J0(date);
    }

    /** Positional tab leader keywords. */
    public static final class a {
        private static final String[] LEADERS = {"", "\\ptabldot", "\\ptablminus", "\\ptabluscore", "\\ptablmdot"};

        public static String l(int leader, String fallback) {
            // Leader 0, negative values and values past the table all get the fallback. For
            // example, 2 gives \ptablminus.
            return leader > 0 && leader < LEADERS.length ? LEADERS[leader] : fallback;
        }
    }
}
