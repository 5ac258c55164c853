/*
 * Maps Windows font-name suffixes to charsets and charsets to names; SUFFIXES and CHARSETS are
 * parallel, so a suffix's index picks its charset. CHARSET_NAMES pairs its 16 codes and names by
 * position, such as 238 with windows-1250.
 */
package pdf;

import java.util.List;
import lookup.CodeTable;

/**
 * The script suffixes Windows adds to font names, such as "Arial CE", with the charset each stands
 * for; the system fonts, and the names of the charsets.
 */
public abstract class FontNames {
    public static final String[] KNOWN_NAMES = {"CE", "Cyr", "Greek", "Tur", "Baltic", "(Hebrew)", "(Arabic)", "(Vietnamese)"};
    /**
     * Same order as KNOWN_NAMES: "CE" pairs with 238 and "(Hebrew)" with 177, so the two arrays
     * must stay aligned.
     */
    private static final int[] CHARSETS = {238, 204, 161, 162, 186, 177, 178, 163};
    public static final List<String> SUFFIXES = List.of(KNOWN_NAMES);
    /**
     * Fonts that come with the system and are not embedded unless subsetting is on.
     */
    public static final String[] SYSTEM_FONTS = {"Arial", "Courier New", "Symbol", "Times New Roman", "Wingdings"};
    /**
     * The names that the strict w:characterSet attribute uses, by Windows character set.
     */
    public static final CodeTable CHARSET_NAMES = new CodeTable(
            new int[] {0, 2, 77, 128, 129, 134, 136, 161, 162, 163, 177, 178, 186, 204, 222, 238},
            new String[] {"windows-1252", "x-symbol", "macintosh", "shift_jis", "ks_c-5601-1987", "gb2312", "big5",
                "windows-1253", "windows-1254", "windows-1258", "windows-1255", "windows-1256", "windows-1257",
                "windows-1251", "windows-874", "windows-1250"});

    /**
     * The charset the name's last word stands for, such as 238 for "Arial CE"; -1 for none.
     */
    public static int getCharset(String name) {
        // Takes the text after the last space, or the whole name when there is none, and matches
        // it case-sensitively: "Arial Cyr" gives 204, while "Arial" and "Arial ce" give -1.
        int index = SUFFIXES.indexOf(name.substring(name.lastIndexOf(' ') + 1));
        return index < 0 ? -1 : CHARSETS[index];
    }
}
