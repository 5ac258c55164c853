/*
 * Turns OpenDocument style names into lookup keys by decoding their escapes.
 */
package app.render;

/**
 * Keys of OpenDocument styles.
 */
public abstract class StyleKeys {
    /**
     * The style name with its escapes decoded, such as "Heading 1" for "Heading_20_1".
     */
    public static String key(String name) {
        StringBuilder key = new StringBuilder();
        java.util.regex.Matcher escape = java.util.regex.Pattern.compile("_([0-9A-Fa-f]{1,4})_").matcher(name);
        int last = 0;
        while (escape.find()) {
            // An escape is 1 to 4 hex digits between underscores; "_20_" becomes the character
            // 0x20, and both underscores are dropped.
            key.append(name, last, escape.start()).append((char) Integer.parseInt(escape.group(1), 16));
            last = escape.end();
        }
        return key.append(name.substring(last)).toString();
    }
}
