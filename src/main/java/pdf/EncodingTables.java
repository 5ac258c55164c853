package pdf;

/**
 * Adobe StandardEncoding, the built-in encoding of Type 1 and CFF fonts.
 */
public final class EncodingTables {
    /**
     * Unicode of codes 161 to 251; 0 where the encoding has no glyph.
     */
    private static final String HIGH = "\u00A1\u00A2\u00A3\u2044\u00A5\u0192\u00A7\u00A4\u0027\u201C\u00AB\u2039\u203A\uFB01\uFB02\u0000\u2013\u2020\u2021\u00B7\u0000\u00B6\u2022\u201A\u201E\u201D\u00BB\u2026\u2030\u0000\u00BF\u0000\u0060\u00B4\u02C6\u02DC\u00AF\u02D8\u02D9\u00A8\u0000\u02DA\u00B8\u0000\u02DD\u02DB\u02C7\u2014\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u00C6\u0000\u00AA\u0000\u0000\u0000\u0000\u0141\u00D8\u0152\u00BA\u0000\u0000\u0000\u0000\u0000\u00E6\u0000\u0000\u0000\u0131\u0000\u0000\u0142\u00F8\u0153\u00DF";

    /**
     * Code to Unicode; codes 32 to 126 are ASCII but for the curly quotes at 39 and 96.
     */
    public static final CharMap standard = new CharMap(build(false));

    /**
     * Code to Unicode or, with sids set, to the CFF standard string id of the glyph: the 149
     * encoded codes take ids 1 to 149 in code order (space 1, A 34, germandbls 149).
     */
    public static CodeMap build(boolean sids) {
        CodeMap map = new CodeMap(149);
        int sid = 0;
        for (int code = 32; code < 252; code++) {
            int unicode = code < 127 ? (code == 39 ? 0x2019 : code == 96 ? 0x2018 : code) : code < 161 ? 0 : HIGH.charAt(code - 161);
            if (unicode != 0) {
                map.put(code, sids ? ++sid : unicode);
            }
        }
        return map;
    }
}
