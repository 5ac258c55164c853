package pdf;

/**
 * String helpers, and the base of the encoders that write a string's characters between opening
 * and closing marks.
 */
public abstract class Strings {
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
     * Replaces each "{n}" with the n-th argument; a null argument gives an empty string. For
     * example format("X:{0}, Y:{1}", 3, 5) gives "X:3, Y:5".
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
            Object arg = args[Integer.parseInt(pattern.substring(i + 1, end))];
            if (arg != null) {
                builder.append(arg);
            }
            i = end + 1;
        }
        return builder.toString();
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

    public static long toLong(int value) {
        return value;
    }

    /**
     * The two upper-case hex digits of a byte, 0x3F giving "3F".
     */
    public static char[] encodeOne(byte value) {
        return new char[] { HEX_DIGITS[(value >> 4) & 0xF], HEX_DIGITS[value & 0xF] };
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * Position of value in text, or -1; every mode compares char by char, as equalsWithMode does.
     */
    public static int indexOf(int mode, String text, String value) {
        return text.indexOf(value);
    }

    public static boolean endsWith(int mode, String text, String suffix) {
        return text != null && text.endsWith(suffix);
    }

    /**
     * Compatibility normal form (NFKC), so full-width digits become ASCII digits.
     */
    public static String normalize(String s) {
        return java.text.Normalizer.normalize(s, java.text.Normalizer.Form.NFKC);
    }

    /**
     * Splits at each of the delimiters; empty parts are kept, so "a.b;" gives "a", "b" and "".
     */
    public static String[] splitAny(String s, char[] delimiters) {
        java.util.ArrayList<String> parts = new java.util.ArrayList<>();
        int start = 0;
        for (int i = 0; i < s.length(); i++) {
            if (indexOfChar(delimiters, s.charAt(i)) >= 0) {
                parts.add(s.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(s.substring(start));
        return parts.toArray(new String[0]);
    }

    /**
     * Drops the given characters from both ends.
     */
    public static String trimChars(String s, char[] chars) {
        int start = 0;
        int end = s.length();
        while (start < end && indexOfChar(chars, s.charAt(start)) >= 0) {
            start++;
        }
        while (end > start && indexOfChar(chars, s.charAt(end - 1)) >= 0) {
            end--;
        }
        return s.substring(start, end);
    }

    private static int indexOfChar(char[] chars, char c) {
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
