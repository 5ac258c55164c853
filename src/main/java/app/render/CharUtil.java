/*
 * Gathers unrelated static helpers: ValueMatcher factories that test a style value's type or
 * keyword, the WORD6_SPRM_MAP table filled from pairs at class load, number-format and width
 * helpers, and small accessors for field, colour and list-marker values. Apart from the two
 * tables, which are only written while the class loads, nothing here keeps state.
 */
package app.render;

import core.Host;
import pdf.Strings;

/**
 * Text formatting helpers, and the matchers for the values CSS properties accept.
 */
public abstract class CharUtil {
    public static final ValueMatcher LENGTH = value -> value.type == StyleValue.LENGTH;
    public static final ValueMatcher PERCENTAGE = value -> value.type == StyleValue.PERCENTAGE;
    public static final ValueMatcher NUMBER = value -> value.type == StyleValue.NUMBER;
    public static final ValueMatcher INTEGER = value -> value.type == StyleValue.INTEGER;
    public static final ValueMatcher COLOR = value -> value.type == StyleValue.COLOR;
    public static final ValueMatcher TEXT = value -> value.type == StyleValue.TEXT;

    /**
     * Word 6 one-byte sprm codes, by code, to the Word 97 codes with the same operand. Codes whose
     * operand differs keep a code below 208 (Word 6 table borders become 197), and unknown codes
     * give 0.
     */
    public static final int[] WORD6_SPRM_MAP = new int[201];

    static {
        // Pairs of a Word 6 code and its mapped code; indices not listed stay 0, and every listed
        // code is at most 200, the table's last index.
        int[] pairs = {
            2, 0x4600, 3, 0xC601, 4, 0x2602, 5, 0x2403, 6, 0x2404, 7, 0x2405, 8, 0x2406, 9, 0x2407,
            10, 0x2408, 11, 0x2409, 12, 0xC63E, 13, 0x260A, 14, 0x240C, 15, 0xC60D, 16, 0x840E,
            17, 0x840F, 18, 0x4610, 19, 0x8411, 20, 0x6412, 21, 0xA413, 22, 0xA414, 23, 0xC615,
            24, 0x2416, 25, 0x2417, 26, 0x8418, 27, 0x8419, 28, 0x841A, 29, 0x261B, 30, 0x461C,
            31, 0x461D, 32, 0x461E, 33, 0x461F, 34, 0x4620, 35, 0x4621, 36, 0x4622, 37, 0x2423,
            38, 38, 39, 39, 40, 40, 41, 41, 42, 42, 43, 43, 44, 0x242A, 45, 0x442B, 46, 0x442C,
            47, 0x442D, 48, 0x842E, 49, 0x842F, 50, 0x2430, 51, 0x2431, 52, 0xC632, 53, 0x2433,
            54, 0x2434, 55, 0x2435, 56, 0x2436, 57, 0x2437, 58, 0x2438, 59, 0x4439, 60, 0x443A,
            61, 0x243B, 64, 64, 65, 0x0800, 66, 0x0801, 67, 0x0802, 68, 68, 69, 0x4804, 70, 0x6805,
            71, 0x0806, 72, 0x4807, 73, 73, 74, 74, 75, 0x080A, 79, 79, 80, 0x4A30, 81, 0xCA31,
            82, 0x2A32, 83, 0x2A33, 85, 0x0835, 86, 0x0836, 87, 0x0837, 88, 0x0838, 89, 0x0839,
            90, 0x083A, 91, 0x083B, 92, 0x083C, 93, 93, 94, 0x2A3E, 95, 0xEA3F, 96, 0x8840,
            97, 0x4A41, 98, 0x2A42, 99, 0x4A43, 100, 0x2A44, 101, 0x4845, 102, 0x2A46, 103, 0xCA47,
            104, 0x2A48, 105, 0xCA49, 106, 0xCA4A, 107, 0x484B, 108, 0xCA4C, 109, 0x4A4D, 110, 110,
            111, 111, 113, 113, 116, 116, 117, 0x0855, 118, 0x0856, 119, 0x2E00, 120, 0xCE01,
            131, 0x3000, 132, 0x3001, 133, 133, 136, 0xF203, 137, 0xF204, 138, 0x3005, 139, 0x3006,
            140, 0x5007, 141, 0x5008, 142, 0x3009, 143, 0x300A, 144, 0x500B, 145, 0x900C,
            146, 0x300D, 147, 0x300E, 148, 0xB00F, 149, 0xB010, 150, 0x3011, 151, 0x3012,
            152, 0x3013, 153, 0x3014, 154, 0x5015, 155, 0x9016, 156, 0xB017, 157, 0xB018,
            158, 0x3019, 159, 0x301A, 160, 0x501B, 161, 0x501C, 162, 0x301D, 164, 0xB01F,
            165, 0xB020, 166, 0xB021, 167, 0xB022, 168, 0x9023, 169, 0x9024, 170, 0xB025,
            171, 0x5026, 179, 179, 182, 0x5400, 183, 0x9601, 184, 0x9602, 185, 0x3403, 186, 0x3404,
            187, 197, 188, 0xD606, 189, 0x9407, 190, 0xD608, 191, 191, 192, 0x740A, 193, 193,
            194, 0x7621, 195, 0x5622, 196, 0x7623, 197, 0x5624, 198, 0x5625, 199, 193, 200, 0x7627
        };
        // Steps by 2 over the pairs, so pairs must keep an even length.
        for (int i = 0; i < pairs.length; i += 2) {
            WORD6_SPRM_MAP[pairs[i]] = pairs[i + 1];
        }
    }

    /**
     * Puts value in place of "{0}" in pattern; the host has no say in the result.
     */
    public static String format(Object value, String pattern, Host host) {
        return Strings.format(pattern, value);
    }

    /**
     * Accepts a value that any of the matchers accepts.
     */
    public static ValueMatcher anyOf(ValueMatcher... matchers) {
        // Stops at the first matcher that accepts; with no matchers nothing is accepted.
        return value -> {
            for (ValueMatcher matcher : matchers) {
                if (matcher.matches(value)) {
                    return true;
                }
            }
            return false;
        };
    }

    public static ValueMatcher single(StyleKeyword keyword) {
        // Accepts only a value that keyword's equals finds equal to it.
        return keyword::equals;
    }

    /**
     * Accepts any of the keywords, ignoring case.
     */
    public static ValueMatcher keywords(StyleKeyword... keywords) {
        return value -> java.util.Arrays.asList(keywords).contains(value);
    }

    /**
     * A number format code: at least digits integer digits (one # when 0), grouped in thousands
     * with grouping, and places decimals when places is above 0; 1, 2 and grouping give
     * "#,##0.00".
     */
    public static String formatNumber(int digits, int places, boolean grouping) {
        // With grouping, the integer part is padded with # to four characters and then gets a
        // comma before every third character from the right; e.g. digits 5 gives "00000" and then
        // "00,000", while digits 0 gives "#", then "####", then "#,###".
        StringBuilder integer = new StringBuilder(digits > 0 ? Strings.repeatChar('0', digits) : "#");
        if (grouping) {
            while (integer.length() < 4) {
                integer.insert(0, '#');
            }
            for (int i = integer.length() - 3; i > 0; i -= 3) {
                integer.insert(i, ',');
            }
        }
        return places > 0 ? integer + "." + Strings.repeatChar('0', places) : integer.toString();
    }

    /**
     * The number of characters in text.
     */
    public static int count(CharSequence text) {
        return text.length();
    }

    /**
     * The entry type letter of an index entry's \f switch, upper case; 'I' (index) when absent.
     */
    public static char parseEntryType(String value) {
        // Only the first character counts, so "abc" gives 'A'.
        return value == null || value.isEmpty() ? 'I' : Character.toUpperCase(value.charAt(0));
    }

    /**
     * The document a referenced-document field brings in, once loaded; null before.
     */
    public static DocumentSource subDocumentOf(SubDocumentField field) {
        return field.document;
    }

    public static DocumentSource getSourceDocument(EmbedNode field) {
        return field.document;
    }

    /**
     * The switch argument as a whole number, or -1 when there is none or it is no number.
     */
    public static int parseNumber(FontRef argument) {
        if (argument == null) {
            return -1;
        }
        try {
            // Spaces around the number are trimmed first, so " 12 " gives 12.
            return Integer.parseInt(argument.text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Markdown list markers by kind: 0 '-', 1 '+', 2 '*', 3 a bullet, 4 '.' and 5 ')' after a
     * number.
     */
    private static final String MARKERS = "-+*\u2022.)";

    /**
     * Columns taken: a tab counts 4, a wide character 2.
     */
    public static int displayWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // E.g. "a\tb" takes 1 + 4 + 1 = 6 columns; Strings.isWide decides which characters
            // count as wide.
            width += c == '\t' ? 4 : Strings.isWide(c) ? 2 : 1;
        }
        return width;
    }

    public static int measure(String text) {
        return displayWidth(text);
    }

    /**
     * '-' for a kind outside 0 to 5.
     */
    public static char charOf(int kind) {
        // The reverse of levelOf for kinds 0 to 5.
        return kind >= 0 && kind < MARKERS.length() ? MARKERS.charAt(kind) : '-';
    }

    /**
     * The kind of a list marker character; 0 for any other.
     */
    public static int levelOf(char c) {
        // indexOf gives -1 for a character not in MARKERS, which max turns into 0, the same kind
        // as '-'.
        return Math.max(0, MARKERS.indexOf(c));
    }

    public static boolean isWhitespace(char c) {
        return Character.isWhitespace(c);
    }

    /**
     * A length in pixels at the given resolution (dots per inch) in points.
     */
    public static double toPoints(int pixels, double resolution) {
        // There are 72 points to the inch: 96 pixels at 96 dpi are 72 points, 48 pixels at 96 dpi
        // are 36.
        return pixels * 72.0 / resolution;
    }

    /**
     * The points as "x,y" pairs joined by outer, such as "0,@1;10,5"; a flagged coordinate is
     * written as a reference.
     */
    public static String join(PathPoint[] points, char inner, char outer) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            if (i > 0) {
                sb.append(outer);
            }
            // Each point is written as x, inner, y, with outer between points; an empty array
            // gives an empty string.
            sb.append(points[i].x).append(inner).append(points[i].y);
        }
        return sb.toString();
    }

    /**
     * A 16.16 fixed-point angle in degrees, such as 90 for 5898240.
     */
    public static String formatAngle(int angle) {
        // Dividing by 65536 drops the 16 fraction bits into a float, e.g. 2949120 gives 45.
        return pdf.StreamFilter.formatNumber(angle / 65536.0f);
    }

    /**
     * A number, or a reference such as "@4" when flagged.
     */
    public static String formatNumber(ValueFlag value) {
        return value.toString();
    }

    /**
     * The colour as ARGB.
     */
    public static int rgbValue(pdf.RgbColor color) {
        return color.argb;
    }

    /**
     * The colour of an ARGB value as a colour table holds it: opaque.
     */
    public static pdf.RgbColor toIndex(int argb) {
        // Setting the top byte to 0xFF makes alpha full whatever it was and keeps the colour bits.
        return new pdf.RgbColor(argb | 0xFF000000);
    }
}
