/*
 * Builds a style id for every style in the collection once, in the constructor, and keys each id
 * by style number.
 */
package app.render;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The style ids written for the styles of a collection: the name without its aliases and
 * without characters other than letters and digits ("Normal Table" gives "TableNormal", as
 * Word writes it), made unique with a number.
 */
public final class StyleIdMap {
    private final HashMap<Integer, String> ids = new HashMap<>();

    public StyleIdMap(StyleCollection styles) {
        HashSet<String> used = new HashSet<>();
        for (int i = 0; i < styles.items.size; i++) {
            Style style = styles.get(i);
            // A style with built-in index 105 is named "Table Normal" whatever its own name is.
            String name = style.builtInIndex == 105 ? "Table Normal" : style.name == null ? "Style" : style.name;
            int comma = name.indexOf(',');
            StringBuilder id = new StringBuilder();
            for (char ch : (comma < 0 ? name : name.substring(0, comma)).toCharArray()) {
                if (Character.isLetterOrDigit(ch)) {
                    id.append(ch);
                }
            }
            // A name with no letters or digits, such as "***", falls back to "Style".
            String base = id.length() == 0 ? "Style" : id.toString();
            String unique = base;
            // add returns false for an id already taken, so numbers are tried from 1: a second
            // "Title" gets "Title1" and a third gets "Title2".
            for (int n = 1; !used.add(unique); n++) {
                unique = base + n;
            }
            // A later style with the same istd replaces the earlier id in the map.
            this.ids.put(style.istd, unique);
        }
    }

    /**
     * The id of the style with that number, or null.
     */
    public String getStyleId(int istd) {
        return this.ids.get(istd);
    }
}
