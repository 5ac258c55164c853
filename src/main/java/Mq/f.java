/*
 * Maps table style override types to RTF keywords by array index.
 */
package Mq;

/**
 * RTF keywords of the conditional parts of a table style, by override type; the whole table
 * (12) and unknown types give the default.
 */
public final class f {
    private static final String[] KEYWORDS = {
        "\\tscfirstrow", "\\tsclastrow", "\\tscfirstcol", "\\tsclastcol", "\\tscbandhorzodd",
        "\\tscbandhorzeven", "\\tscbandvertodd", "\\tscbandverteven", "\\tscnwcell", "\\tscnecell",
        "\\tscswcell", "\\tscsecell"
    };

    public static String l(int type, String fallback) {
        // Types 0 to 11 have keywords, with 0 giving \tscfirstrow; 12 and anything outside that
        // range return fallback.
        return type >= 0 && type < KEYWORDS.length ? KEYWORDS[type] : fallback;
    }
}
