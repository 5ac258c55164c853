/*
 * Maps a few well-known East Asian font names to their Windows code page number and returns the
 * caller's fallback for anything else.
 */
package pdf;

import java.util.Locale;

/**
 * The Windows code page that text in a font is written in, told by the font's name.
 */
public final class CodePageUtil {
    private CodePageUtil() {
    }

    /**
     * The code page of the usual East Asian Windows fonts (932 Japanese, 936 Simplified Chinese,
     * 949 Korean, 950 Traditional Chinese); fallback for any other font and for null.
     */
    public static int toCodePage(String fontName, int fallback) {
        if (fontName == null) {
            return fallback;
        }
        // Lower-casing with Locale.ROOT makes the match case-insensitive in the same way under any
        // default locale. Otherwise the name must match exactly, so "MS Gothic" gives 932, but "MS
        // Gothic Bold" or a name with spaces around it gives fallback.
        switch (fontName.toLowerCase(Locale.ROOT)) {
            case "ms mincho": case "ms gothic": case "ms pmincho": case "ms pgothic": case "meiryo":
                return 932;
            case "simsun": case "simhei": case "nsimsun": case "microsoft yahei":
                return 936;
            case "batang": case "gulim": case "dotum": case "malgun gothic":
                return 949;
            case "pmingliu": case "mingliu": case "microsoft jhenghei":
                return 950;
            default:
                return fallback;
        }
    }
}
