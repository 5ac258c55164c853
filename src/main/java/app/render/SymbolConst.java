package app.render;

/**
 * Regular expressions for the white-space characters that ODF text writes as elements: tab, line
 * break and space; and the character that anchors an inline object.
 */
public final class SymbolConst {
    public static final String FIRST_SET = "\\t";
    public static final String SECOND_SET = "\\x0B";
    public static final String THIRD_SET = " ";
    /** The character that anchors an inline object in the text. */
    public static final String marker = "\u0001";
}
