/*
 * Static table, filled once at class load, mapping style names to codes: 0 plain, 1 bold, 2 italic
 * and 3 bold italic, so 3 equals 1 + 2.
 */
package app.render;

import java.util.HashMap;
import pdf.MapUtil;

public abstract class FontWeights
{
    /**
     * A raw HashMap with exact, case-sensitive keys, so lookups match only these lowercase
     * spellings.
     */
    public static final HashMap WEIGHTS;
    
    static {
        WEIGHTS = new HashMap();
        MapUtil.put(FontWeights.WEIGHTS, "normal", 0);
        MapUtil.put(FontWeights.WEIGHTS, "regular", 0);
        MapUtil.put(FontWeights.WEIGHTS, "bold", 1);
        MapUtil.put(FontWeights.WEIGHTS, "italic", 2);
        MapUtil.put(FontWeights.WEIGHTS, "bolditalic", 3);
        MapUtil.put(FontWeights.WEIGHTS, "bold italic", 3);
        // The remaining entries map names in other languages onto the same four codes.
        MapUtil.put(FontWeights.WEIGHTS, "normaali", 0);
        MapUtil.put(FontWeights.WEIGHTS, "s\u00e4\u00e4nn\u00f6llinen", 0);
        MapUtil.put(FontWeights.WEIGHTS, "lihavoitu", 1);
        MapUtil.put(FontWeights.WEIGHTS, "kursivoitu", 2);
        MapUtil.put(FontWeights.WEIGHTS, "lihavoitukursivoitu", 3);
        MapUtil.put(FontWeights.WEIGHTS, "lihavoitu kursivoitu", 3);
        MapUtil.put(FontWeights.WEIGHTS, "standaard", 0);
        MapUtil.put(FontWeights.WEIGHTS, "gedurfd", 1);
        MapUtil.put(FontWeights.WEIGHTS, "italiek", 2);
        MapUtil.put(FontWeights.WEIGHTS, "gedurfd italiek", 3);
    }
}
