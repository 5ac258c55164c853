/*
 * Only the style's name can change; with named off, the call leaves style untouched.
 */
package app.render;

/**
 * Makes a style from the text that names it.
 */
public final class TextParser {
    private TextParser() {
    }

    /**
     * Names style by text when named is set: trimmed when trim is set, in lower case when
     * lowerCase is set. The caller adds the style to the document through writer.
     */
    public static void parse(String text, TextStyleWriter writer, boolean trim, boolean named, boolean lowerCase,
            TextStyle style) {
        // Trimming comes before lower-casing, so "  Heading " with both flags on gives "heading".
        String name = trim ? text.trim() : text;
        if (named) {
            style.name = lowerCase ? name.toLowerCase() : name;
        }
    }
}
