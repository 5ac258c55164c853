package pdf;

/**
 * String helpers, and the base of the encoders that write a string's characters between opening
 * and closing marks.
 */
public abstract class Strings {
    /**
     * What Strings.trim takes off numbers read from text: white space and the NUL character.
     */
    public static final char[] TRIM_CHARS = { ' ', '\t', '\n', '\r', '\0' };
    /**
     * What stripChars takes off list names: white space and the ';' that ends a table entry.
     */
    public static final char[] STRIP_CHARS = { ' ', '\t', '\n', '\r', ';' };
    public static final char[] WHITESPACE = { ' ', '\t', '\n', '\u000B', '\f', '\r', '\u0085', '\u00A0' };
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public abstract void writeOpenAngle(TextWriter writer);

    public abstract void writeCloseAngle(TextWriter writer);

    /**
     * Written where a string has no characters.
     */
    public abstract void writeNothing(TextWriter writer);

    /**
     * Writes one character, given by its code and its raw value.
     */
    public abstract void writeChar(int code, int raw, TextWriter writer);

    /**
     * Replaces each "{n}" with the n-th argument; a null argument gives an empty string, and
     * "{n:X}" writes a number in upper-case hex ("{n:x2}" lower-case, at least two digits) and
     * "{n:d2}" in decimal, at least two digits. For example format("X:{0}, Y:{1}", 3, 5) gives
     * "X:3, Y:5".
     */
    public static String format(String pattern, Object... args) {
        StringBuilder builder = new StringBuilder(pattern.length() + 16);
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            int end = c == '{' ? pattern.indexOf('}', i) : -1;
            if (end < 0) {
                builder.append(c);
                i++;
                continue;
            }
            String index = pattern.substring(i + 1, end);
            int colon = index.indexOf(':');
            Object arg = args[Integer.parseInt(colon < 0 ? index : index.substring(0, colon))];
            if (arg instanceof Number && colon >= 0 && (index.startsWith("X", colon + 1) || index.startsWith("x", colon + 1))) {
                // "{n:x2}": lower-case hex, padded with zeros to the width given
                String hex = Long.toHexString(((Number) arg).longValue());
                hex = index.charAt(colon + 1) == 'X' ? hex.toUpperCase() : hex;
                int width = index.length() > colon + 2 ? Integer.parseInt(index.substring(colon + 2)) : 0;
                for (int pad = hex.length(); pad < width; pad++) {
                    builder.append('0');
                }
                builder.append(hex);
            } else if (arg instanceof Number && colon >= 0 && (index.startsWith("d", colon + 1) || index.startsWith("D", colon + 1))) {
                // "{n:d2}": decimal, padded with zeros to the width given
                long number = ((Number) arg).longValue();
                String digits = Long.toString(Math.abs(number));
                int width = index.length() > colon + 2 ? Integer.parseInt(index.substring(colon + 2)) : 0;
                builder.append(number < 0 ? "-" : "");
                for (int pad = digits.length(); pad < width; pad++) {
                    builder.append('0');
                }
                builder.append(digits);
            } else if (arg != null) {
                builder.append(arg);
            }
            i = end + 1;
        }
        return builder.toString();
    }

    /**
     * count bytes of data from offset as upper-case hex, two digits a byte; with reverse the
     * bytes are taken last first, as a little-endian number is read.
     */
    public static String toHex(int offset, byte[] data, int count, boolean reverse) {
        StringBuilder builder = new StringBuilder(count * 2);
        for (int i = 0; i < count; i++) {
            int b = data[offset + (reverse ? count - 1 - i : i)] & 0xFF;
            builder.append(HEX_DIGITS[b >> 4]).append(HEX_DIGITS[b & 0xF]);
        }
        return builder.toString();
    }

    /**
     * Writes the value as four little-endian bytes.
     */
    public static void writeInt32(int value, ByteStream stream) {
        stream.write(new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) }, 0, 4);
    }

    /**
     * Writes the text one byte a character.
     */
    public static void writeAscii(String text, ByteStream stream) {
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        stream.write(bytes, 0, bytes.length);
    }

    public static boolean isHighSurrogate(char c) {
        return Character.isHighSurrogate(c);
    }

    public static boolean isLowSurrogate(char c) {
        return Character.isLowSurrogate(c);
    }

    public static int combineSurrogates(char high, char low) {
        return Character.toCodePoint(high, low);
    }

    /**
     * The int with its bytes reversed, so that writing it low byte first gives big-endian order.
     */
    public static int packInt(int value) {
        return Integer.reverseBytes(value);
    }

    public static short packShort(short value) {
        return Short.reverseBytes(value);
    }

    public static int swapInt(int value) {
        return Integer.reverseBytes(value);
    }

    public static short swapBytes(short value) {
        return Short.reverseBytes(value);
    }

    public static short swapUnsigned(short value) {
        return Short.reverseBytes(value);
    }

    /**
     * A copy of a font table whose first ushort (its version) is replaced by marker, which tells
     * a reader the table is stored untransformed.
     */
    public static byte[] markUncompressed(byte[] table, short marker) {
        byte[] copy = table.clone();
        copy[0] = (byte) (marker >> 8);
        copy[1] = (byte) marker;
        return copy;
    }

    /**
     * The advance width in pixels that a device record's size gives a glyph: the advance in font
     * units scaled to the pixel size, rounded.
     */
    public static int predictWidth(GlyphEntry record, int advanceWidth, short unitsPerEm) {
        int em = unitsPerEm & 0xFFFF;
        return ((record.pixelSize & 0xFF) * advanceWidth + em / 2) / em;
    }

    /**
     * False for null and for the empty string.
     */
    public static boolean hasText(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * Strings that equal each other ignoring case get the same hash.
     */
    public static int hashIgnoreCase(String s) {
        int hash = 0;
        for (int i = 0; i < s.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
        }
        return hash;
    }

    public static boolean equalsAt(String a, String b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b;
        }
        return caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b);
    }

    /**
     * Only the ordinal comparison, mode 5, is in use, so every mode compares char by char.
     */
    public static boolean equalsWithMode(int mode, String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean areEqual(int mode, String a, String b) {
        return equalsWithMode(mode, a, b);
    }

    public static boolean equalsWith(int mode, String a, String b) {
        return equalsWithMode(mode, a, b);
    }

    public static long toLong(int value) {
        return value;
    }

    /**
     * The two upper-case hex digits of a byte, 0x3F giving "3F".
     */
    public static char[] encodeOne(byte value) {
        return new char[] { HEX_DIGITS[(value >> 4) & 0xF], HEX_DIGITS[value & 0xF] };
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static boolean isNotEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String join(String separator, String[] parts) {
        return String.join(separator, parts);
    }

    /**
     * Comparison modes number the .NET string comparisons from 1; the even ones ignore case, and 5
     * is ordinal.
     */
    public static boolean matches(int mode, String a, String b) {
        return a == null ? b == null : (mode & 1) == 0 ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * As matches, for the end of s.
     */
    public static boolean endsWith(int mode, String s, String suffix) {
        return s.length() >= suffix.length() && s.regionMatches((mode & 1) == 0, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * Removes the given characters from both ends of s.
     */
    public static String trim(String s, char[] chars) {
        String set = new String(chars);
        int start = 0;
        int end = s.length();
        while (start < end && set.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && set.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }

    /**
     * The canonical composed (NFC) form of s.
     */
    public static String normalize(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFC);
    }

    /**
     * Logs a warning made by format.
     */
    public static void warn(String pattern, Object... args) {
        java.util.logging.Logger.getLogger(Strings.class.getName()).warning(format(pattern, args));
    }

    /**
     * Sets the mask's bits in value, or clears them when set is false.
     */
    public static int applyMask(int value, int mask, boolean set) {
        return set ? value | mask : value & ~mask;
    }

    public static Matrix translation(float dx, float dy) {
        return new Matrix(1, 0, 0, 1, dx, dy);
    }

    /**
     * Removes every trailing c.
     */
    public static String trimEnd(char c, String s) {
        int end = s.length();
        while (end > 0 && s.charAt(end - 1) == c) {
            end--;
        }
        return s.substring(0, end);
    }

    public static boolean hasBits(int value, int bits) {
        return (value & bits) == bits;
    }

    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * s without the c characters at its start.
     */
    public static String trimStart(char c, String s) {
        int start = 0;
        while (start < s.length() && s.charAt(start) == c) {
            start++;
        }
        return s.substring(start);
    }

    public static boolean hasFlag(short value, short flag) {
        return (value & flag) == flag;
    }

    /**
     * Copies what is left of from into to, which must be a ByteStream.
     */
    public static void copyStream(IByteSource from, IByteSource to) {
        byte[] buffer = new byte[8192];
        for (int n = from.read(buffer, 0, buffer.length); n > 0; n = from.read(buffer, 0, buffer.length)) {
            ((ByteStream) to).write(buffer, 0, n);
        }
    }

    public static short reverseShort(short value) {
        return Short.reverseBytes(value);
    }

    public static int reverseInt(int value) {
        return Integer.reverseBytes(value);
    }

    public static boolean equals(String a, String b, boolean ignoreCase) {
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    /**
     * The code point at index of text.
     */
    public static int codePointAt(int index, String text) {
        return text.codePointAt(index);
    }

    public static boolean hasFlag(byte value, byte flag) {
        return (value & flag) == flag;
    }

    /**
     * Orders null before any string; ignoreCase compares as if both were upper case.
     */
    public static int compare(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        return ignoreCase ? a.compareToIgnoreCase(b) : a.compareTo(b);
    }

    /**
     * Whether c may follow a heading's marker run: a space or a tab.
     */
    public static boolean isAllowedLead(char c) {
        return c == ' ' || c == '\t';
    }

    /**
     * True for null and for the empty string.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Whether count more bytes can be read from the input's stream.
     */
    public static boolean hasBytes(DataInput input, int count) {
        return input.buffer.position() + count <= input.buffer.length();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Position of value in text, or -1; the modes are those of matches.
     */
    public static int indexOf(int mode, String text, String value) {
        if ((mode & 1) != 0) {
            return text.indexOf(value);
        }
        for (int i = 0; i + value.length() <= text.length(); i++) {
            if (text.regionMatches(true, i, value, 0, value.length())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Splits at each of the delimiters; empty parts are kept, so "a.b;" gives "a", "b" and "".
     */
    /**
     * The parts of s between the separators, empty parts included.
     */
    public static String[] split(char separator, String s) {
        return s.split(java.util.regex.Pattern.quote(String.valueOf(separator)), -1);
    }

    /**
     * Bytes from hex digits, two to a byte: "0A1F" gives 0x0A 0x1F; an odd last digit is dropped.
     */
    public static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * s without c at either end.
     */
    public static String trimChar(char c, String s) {
        return trim(s, new char[] {c});
    }

    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static int lastIndexOf(String s, String part) {
        return s.lastIndexOf(part);
    }

    public static String[] splitAny(String s, char[] delimiters) {
        String set = new String(delimiters);
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (set.indexOf(s.charAt(i)) >= 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String trimChars(String s, char[] chars) {
        return trim(s, chars);
    }

    public static boolean hasPrefix(String s, String prefix, boolean caseSensitive) {
        return s.regionMatches(!caseSensitive, 0, prefix, 0, prefix.length());
    }

    /**
     * True for a non-null, non-empty string.
     */
    public static boolean hasContent(String s) {
        return s != null && !s.isEmpty();
    }

    /**
     * True for full-width characters: the CJK, Hangul, kana and full-width form ranges.
     */
    public static boolean isWide(char c) {
        return c >= '\u1100' && c <= '\u115F' || c >= '\u2E80' && c <= '\uA4CF' || c >= '\uAC00' && c <= '\uD7A3'
                || c >= '\uF900' && c <= '\uFAFF' || c >= '\uFE30' && c <= '\uFE4F' || c >= '\uFF00' && c <= '\uFF60'
                || c >= '\uFFE0' && c <= '\uFFE6';
    }

    public static boolean isAlpha(char c) {
        return Character.isLetter(c);
    }

    public static boolean isMatch(int mode, String a, String b) {
        return matches(mode, a, b);
    }

    /**
     * Whether text is the one symbol character marker.
     */
    public static boolean isSymbol(String text, String marker) {
        return text != null && text.equals(marker);
    }

    public static boolean isLetter(char c) {
        return Character.isLetter(c);
    }

    public static boolean isLetterOrDigit(char c) {
        return Character.isLetterOrDigit(c);
    }

    /**
     * Position of value in the count characters of text from start, or -1.
     */
    public static int indexOf(int start, int count, String text, String value) {
        int index = text.indexOf(value, start);
        return index != -1 && index + value.length() <= start + count ? index : -1;
    }

    /**
     * As matches, for the start of s.
     */
    public static boolean startsWith(int mode, String s, String prefix) {
        return s.regionMatches((mode & 1) == 0, 0, prefix, 0, prefix.length());
    }

    public static int toCodePoint(char high, char low) {
        return Character.toCodePoint(high, low);
    }

    /**
     * As matches; null matches only null.
     */
    public static boolean regionMatches(int mode, String a, String b) {
        return matches(mode, a, b);
    }

    /**
     * Case-sensitive equality; null equals only null.
     */
    public static boolean equalsExact(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isAsciiLetter(char c) {
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z';
    }

    public static boolean isDecimalDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /**
     * ASCII letters and digits.
     */
    public static boolean isAlphanumeric(char c) {
        return isAsciiLetter(c) || isDecimalDigit(c);
    }

    public static boolean isHexDigit(char c) {
        return isDecimalDigit(c) || c >= 'A' && c <= 'F' || c >= 'a' && c <= 'f';
    }

    /**
     * The value of a hex digit: 'b' gives 11.
     */
    public static int hexValue(char c) {
        return Character.digit(c, 16);
    }

    /**
     * Only ASCII letters change: 'A' gives 'a'.
     */
    public static char toLowerAscii(char c) {
        return c >= 'A' && c <= 'Z' ? (char) (c + 32) : c;
    }

    /**
     * One or two chars: 0x1F600 gives a surrogate pair.
     */
    public static String codePointToString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * True for the Unicode space, line and paragraph separators.
     */
    public static boolean isSeparator(char c) {
        return Character.isSpaceChar(c);
    }

    public static String repeatChar(char c, int count) {
        return String.valueOf(c).repeat(count);
    }

    /**
     * Null-safe, case-sensitive equality.
     */
    public static boolean areEqual(String a, String b) {
        return java.util.Objects.equals(a, b);
    }

    public static boolean sameText(String a, String b, boolean caseSensitive) {
        return a == null ? b == null : b != null && (caseSensitive ? a.equals(b) : a.equalsIgnoreCase(b));
    }

    /**
     * The index of the first letter in s; 0 when it has none.
     */
    public static int firstLetterIndex(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (Character.isLetter(s.charAt(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A blank that may close text before a closing sequence: space or tab.
     */
    public static boolean isClosingMark(char c) {
        return c == ' ' || c == '\t';
    }

    /**
     * Position of the first space or tab, or -1.
     */
    public static int indexOfSpace(String s) {
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == ' ' || s.charAt(i) == '\t') {
                return i;
            }
        }
        return -1;
    }

    /**
     * Whether s starts with prefix; the modes are those of matches.
     */
    public static boolean matchesKind(int mode, String s, String prefix) {
        return s != null && startsWith(mode, s, prefix);
    }

    public static String[] split(String s, char[] delimiters) {
        return splitAny(s, delimiters);
    }

    /**
     * s without any of chars at its end.
     */
    public static String trimEnd(String s, char[] chars) {
        String set = new String(chars);
        int end = s.length();
        while (end > 0 && set.indexOf(s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(0, end);
    }

    /**
     * s without any of chars at either end.
     */
    public static String stripChars(String s, char[] chars) {
        String set = new String(chars);
        int start = 0;
        while (start < s.length() && set.indexOf(s.charAt(start)) >= 0) {
            start++;
        }
        return trimEnd(s.substring(start), chars);
    }

    /**
     * s without the characters of spaces at either end.
     */
    public static String trimSpaces(String s, String spaces) {
        return stripChars(s, spaces.toCharArray());
    }

    /**
     * Whether count more bytes can be read.
     */
    public static boolean canRead(util.RecordReader reader, int count) {
        return reader.remaining() >= count;
    }

    public static boolean equals(String a, String b) {
        return equalsExact(a, b);
    }

    public static String fromCodePoint(int codePoint) {
        return codePointToString(codePoint);
    }

    public static String repeat(char c, int count) {
        return repeatChar(c, count);
    }

    public static String stripTrailing(char c, String s) {
        return trimEnd(c, s);
    }

    /**
     * All the bytes of the source, read from a newly opened stream.
     */
    public static byte[] readAll(DataSource source) {
        ByteStream stream = source.openStream();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n = stream.read(buffer, 0, buffer.length); n > 0; n = stream.read(buffer, 0, buffer.length)) {
                out.write(buffer, 0, n);
            }
        } finally {
            stream.close();
        }
        return out.toByteArray();
    }

    /** As equalsExact. */
    public static boolean a(String a, String b) {
        return equalsExact(a, b);
    }

    /** As format. */
    public static String b(String pattern, Object... args) {
        return format(pattern, args);
    }

    /** As isNotEmpty. */
    public static boolean g1(String s) {
        return isNotEmpty(s);
    }

    /**
     * Equal strings, or both null.
     */
    public static boolean equalsSafe(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Whether s starts with prefix; the modes are those of matches.
     */
    public static boolean hasPrefixAt(int mode, String s, String prefix) {
        return startsWith(mode, s, prefix);
    }

    /**
     * Whether value occurs in text; the modes are those of matches.
     */
    public static boolean containsFrom(int mode, String text, String value) {
        return indexOf(mode, text, value) >= 0;
    }

    /**
     * The bytes of the sink as text of one char per byte (ISO-8859-1), so that no byte is lost.
     */
    public static String readText(ByteSink sink) {
        return new String(sink.toByteArray(), java.nio.charset.StandardCharsets.ISO_8859_1);
    }
}
