/*
 * Maps document property ids to RTF keywords by array index.
 */
package Fp;

/**
 * RTF keywords of the document format properties, by property id.
 */
public final class k {
    private static final String[] KEYWORDS = {
        "\\paperw", "\\paperh", "\\margl", "\\margr", "\\margt", "\\margb", "\\gutter", "\\deftab",
        "\\facingp", "\\landscape", "\\widowctrl", "\\ftnbj", "\\aenddoc", "\\viewkind", "\\viewscale",
        "\\hyphauto", "\\hyphhotz", "\\deflang", "\\deflangfe", "\\pgnstart", "\\linestart"
    };

    public static final int COUNT = KEYWORDS.length;

    public static String n(int id) {
        // Ids outside 0 to COUNT-1 give an empty string; 0 gives \paperw and 20, the last, gives
        // \linestart.
        return id >= 0 && id < KEYWORDS.length ? KEYWORDS[id] : "";
    }
}
