/*
 * Collects static helpers for packed two-float sizes, character classes and Base64 text. All the
 * size getters read the high half through MapUtil.getY, and packing goes through MapUtil.pack.
 */
package pdf;

/**
 * A size made by a Symbol's node; the static helpers read sizes packed into a long as two floats,
 * the first (width) in the low 32 bits.
 */
public interface PackedSize {
    /**
     * True for white space and for the Unicode space separators, the no-break space included.
     */
    static boolean isSpace(char c) {
        // isSpaceChar adds separators that isWhitespace leaves out, such as the no-break space
        // U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    static long pack(float first, float second) {
        return MapUtil.pack(first, second);
    }

    /**
     * The float in the high 32 bits.
     */
    static float second(long packed) {
        return MapUtil.getY(packed);
    }

    /**
     * True when both halves are 0.
     */
    static boolean isEmpty(long packed) {
        // Tests the whole long against 0, so it is true only when every bit of both halves is 0.
        return packed == 0L;
    }

    /**
     * The second float, the height.
     */
    static float getHeight(long packed) {
        return MapUtil.getY(packed);
    }

    static float height(long packed) {
        return MapUtil.getY(packed);
    }

    static boolean isZero(float value) {
        // This is a float comparison, so -0f also counts as zero.
        return value == 0f;
    }

    /**
     * True for the Unicode punctuation categories.
     */
    static boolean isPunctuation(char c) {
        // Covers the seven Unicode punctuation categories, so '-' and '(' count but '$' does not.
        return switch (Character.getType(c)) {
            case Character.CONNECTOR_PUNCTUATION, Character.DASH_PUNCTUATION, Character.START_PUNCTUATION,
                    Character.END_PUNCTUATION, Character.INITIAL_QUOTE_PUNCTUATION, Character.FINAL_QUOTE_PUNCTUATION,
                    Character.OTHER_PUNCTUATION -> true;
            default -> false;
        };
    }

    /**
     * A blank that may follow a marker: a space separator or a tab.
     */
    public static boolean isTextChar(char c) {
        // Unlike isSpace, this treats line breaks such as '\n' as non-blank, because they are not
        // space separators.
        return c == '\t' || Character.isSpaceChar(c);
    }

    /**
     * The float in the high 32 bits.
     */
    static float unpackHigh(long packed) {
        return MapUtil.getY(packed);
    }

    /**
     * Base64 of length bytes from offset.
     */
    static String toBase64(int offset, int length, byte[] bytes) {
        // Copies the range first; an offset beyond the array length makes copyOfRange throw.
        return java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
    }

    static String toBase64(byte[] bytes) {
        return java.util.Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * The second float, the height.
     */
    static float unpackHeight(long packed) {
        return MapUtil.getY(packed);
    }

    /** As pack. */
    static long h(float width, float height) {
        return MapUtil.pack(width, height);
    }

    /**
     * A number value as an int.
     */
    static int intValue(Object value) {
        // Truncates fractional numbers, so 2.7 gives 2; a value that is not a Number throws
        // ClassCastException.
        return ((Number) value).intValue();
    }
}
