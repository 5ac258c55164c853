/*
 * Maps script ordinals to class 3 for the listed scripts; a lookup for an unlisted script finds no
 * key.
 */
package app.render;

import java.lang.Character.UnicodeScript;
import java.util.HashMap;

/**
 * How text of each Unicode script is set, by script ordinal: 3 for scripts whose characters join,
 * stack or reorder and so need shaping. Scripts not listed are set as they are (1).
 */
public final class UnicodeClassTable {
    public static final HashMap<Integer, Integer> CLASSES = new HashMap<>();

    static {
        for (UnicodeScript script : new UnicodeScript[] {UnicodeScript.ARABIC, UnicodeScript.HEBREW, UnicodeScript.SYRIAC,
                UnicodeScript.THAANA, UnicodeScript.NKO, UnicodeScript.DEVANAGARI, UnicodeScript.BENGALI, UnicodeScript.GURMUKHI,
                UnicodeScript.GUJARATI, UnicodeScript.ORIYA, UnicodeScript.TAMIL, UnicodeScript.TELUGU, UnicodeScript.KANNADA,
                UnicodeScript.MALAYALAM, UnicodeScript.SINHALA, UnicodeScript.THAI, UnicodeScript.LAO, UnicodeScript.TIBETAN,
                UnicodeScript.MONGOLIAN, UnicodeScript.KHMER, UnicodeScript.MYANMAR}) {
            // Keys are ordinals, so look up with UnicodeScript.of(codePoint).ordinal(): an Arabic
            // letter gives 3 and a Latin letter null, the class 1 case. Ordinals follow the enum's
            // order in the running Java, so they should not be stored.
            CLASSES.put(script.ordinal(), 3);
        }
    }

    private UnicodeClassTable() {
    }
}
