/*
 * Builds a quoted field argument that FieldCode's unescaping turns back into the original text.
 */
package app.render;

/**
 * Quotes a field argument.
 */
public final class FieldQuoting {
    private FieldQuoting() {
    }

    /**
     * The text in double quotes, with backslashes and quotes escaped by a backslash.
     */
    public static String quote(String text) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled as well. For example, a"b\ becomes "a\"b\\".
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
