package pdf;

import java.util.List;

/**
 * The script suffixes Windows adds to font names, such as "Arial CE", with the charset each stands
 * for.
 */
public abstract class FontNames {
    public static final String[] KNOWN_NAMES = {"CE", "Cyr", "Greek", "Tur", "Baltic", "(Hebrew)", "(Arabic)", "(Vietnamese)"};
    private static final int[] CHARSETS = {238, 204, 161, 162, 186, 177, 178, 163};
    public static final List<String> SUFFIXES = List.of(KNOWN_NAMES);

    /**
     * The charset the name's last word stands for, such as 238 for "Arial CE"; -1 for none.
     */
    public static int getCharset(String name) {
        int index = SUFFIXES.indexOf(name.substring(name.lastIndexOf(' ') + 1));
        return index < 0 ? -1 : CHARSETS[index];
    }
}
