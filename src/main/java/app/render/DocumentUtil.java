/*
 * Gives a style its name, built-in code and number. The name is looked up without regard to case
 * among a few known names and the heading 1 to 9 pattern.
 */
package app.render;

import pdf.ImageList;

/**
 * Helpers for the styles of a document.
 */
public abstract class DocumentUtil {
    /**
     * Built-in style names and their codes; heading 1 to 9 have codes 1 to 9.
     */
    private static final KeywordValues BUILT_IN = new KeywordValues("normal", 0, "default paragraph font", 65, "table normal", 105, "no list", 107);

    /**
     * Names the style and gives it its built-in code (4094 for a style of the user's own) and,
     * when it has no number yet, a number: a built-in code below 15 is its number, other styles
     * take the one after the highest number in sheet (at least 15). With quickStyle the style is
     * shown in the quick style gallery; builtInOnly and addable are the callers' flags and are not
     * read here.
     */
    public static void initStyle(String name, StyleSheet sheet, boolean builtInOnly, boolean addable, boolean quickStyle, TextStyle style) {
        style.name = name;
        String key = name.toLowerCase();
        int code = BUILT_IN.parse(key);
        if (code == Integer.MIN_VALUE && key.matches("heading [1-9]")) {
            // Index 8 is the digit after "heading ", so "Heading 3" becomes code 3.
            code = key.charAt(8) - '0';
        }
        style.code = code == Integer.MIN_VALUE ? 4094 : code;
        style.quickFormat |= quickStyle;
        if (style.id == TextStyle.NONE) {
            ImageList numbers = sheet.numberList;
            // The last entry of numberList is read as the highest number. Example: a user style
            // (code 4094) in a sheet whose last number is 20 gets 21. With an empty list, or a
            // last number below 14, it gets 15.
            style.id = style.code < 15 ? style.code : Math.max(numbers.size > 0 ? numbers.get(numbers.size - 1) : -1, 14) + 1;
        }
    }
}
