package pdf;

import lookup.CodeTable;

/**
 * Font names and character sets.
 */
public final class FontNames {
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

    private FontNames() {
    }
}
