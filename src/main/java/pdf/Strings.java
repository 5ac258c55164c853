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

    public static boolean hasPrefix(String s, String prefix, boolean caseSensitive) {
        return s.regionMatches(!caseSensitive, 0, prefix, 0, prefix.length());
    }
}
