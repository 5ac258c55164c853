/*
 * Fills a name-to-code cache once at class load: the five basic commands take their index, 0 to 4,
 * and the extended ones take 161 plus their index.
 */
package app.render;

import pdf.ElementCache;

/**
 * The VML path commands by name, with their command codes: l 0, c 1, m 2, x 3, e 4, the arcs and
 * quadrant lines ae to qb 161 to 169, and nf, ns and ha to hi 170 to 180.
 */
public abstract class CmdType {
    public static final ElementCache NAMES = new ElementCache(false);

    static {
        String[] basic = {"l", "c", "m", "x", "e"};
        for (int i = 0; i < basic.length; i++) {
            NAMES.put(basic[i], i);
        }
        String[] extended = {"ae", "al", "at", "ar", "wa", "wr", "qx", "qy", "qb", "nf", "ns", "ha", "hb", "hc", "hd", "he", "hf", "hg", "hh", "hi"};
        for (int i = 0; i < extended.length; i++) {
            // The order of the array sets the codes: e.g. "nf" at index 9 gets 170 and "hi" at
            // index 19 gets 180.
            NAMES.put(extended[i], 161 + i);
        }
    }
}
