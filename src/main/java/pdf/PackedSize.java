package pdf;

/**
 * A size made by a Symbol's node.
 */
public interface PackedSize {
    /**
     * True for white space and for the Unicode space separators, the no-break space included.
     */
    static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
}
