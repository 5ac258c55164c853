/*
 * Maps lower-case style names to style codes; the map is filled once, when the class loads.
 */
package app.render;

import java.util.HashMap;

/**
 * The styles of embedded font data by the name the data gives (lower case): 0 regular, 1 bold, 2
 * italic, 3 bold italic.
 */
public abstract class EmbeddedFontStyles {
    public static final HashMap<String, Integer> BY_NAME = new HashMap<>();

    static {
        String[] names = {"regular", "bold", "italic", "bold italic"};
        // Each name's code is its index in the array: "bold" gives 1 and "bold italic" gives 3.
        for (int i = 0; i < names.length; i++) {
            BY_NAME.put(names[i], i);
        }
    }
}
