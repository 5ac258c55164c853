/*
 * Maps a char to a four-letter script code through Character.UnicodeScript and packs the code into
 * an int, with one letter in each byte. Only ten scripts are named. Every other script, and a lone
 * surrogate half, gives "Zzzz". Characters shared by many scripts give "Zyyy", and combining marks
 * give "Zinh".
 */
package app.render;

/**
 * The writing script of characters, as ISO 15924 codes packed into an int ("Arab" is 0x41726162).
 */
public final class Scripts {
    private Scripts() {
    }

    public static int getScript(char c) {
        String code;
        // The argument is a single char, so a character outside the Basic Multilingual Plane
        // cannot be mapped from one of its halves.
        switch (Character.UnicodeScript.of(c)) {
            case ARABIC:
                code = "Arab";
                break;
            case HEBREW:
                code = "Hebr";
                break;
            case LATIN:
                code = "Latn";
                break;
            case CYRILLIC:
                code = "Cyrl";
                break;
            case GREEK:
                code = "Grek";
                break;
            case HAN:
                code = "Hani";
                break;
            case THAI:
                code = "Thai";
                break;
            case DEVANAGARI:
                code = "Deva";
                break;
            case COMMON:
                code = "Zyyy";
                break;
            case INHERITED:
                code = "Zinh";
                break;
            default:
                code = "Zzzz";
                break;
        }
        // The first letter goes in the highest byte. Example: "Latn" gives 0x4C<<24 | 0x61<<16 |
        // 0x74<<8 | 0x6E = 0x4C61746E.
        return code.charAt(0) << 24 | code.charAt(1) << 16 | code.charAt(2) << 8 | code.charAt(3);
    }
}
