/*
 * Two static maps translate integer theme slots into RTF control words, one for fonts and one for
 * colours, and both are filled once when the class loads.
 */
package app.render;

import pdf.ElementCache;

public abstract class ThemeMaps {

    public static final ElementCache colorSchemeNames = new ElementCache(true);
    public static final ElementCache fontSchemeNames = new ElementCache(true);

    // Theme font and color slots mapped to their RTF control words.
    static {
        // Font keys put 1 (the major words) or 2 (the minor words) in the upper 16 bits and 1 to 4
        // in the lower 16 bits. For example, 0x00020003 maps to \fdbminor.
        fontSchemeNames.put(0x00010004, "\\fhimajor");
        fontSchemeNames.put(0x00010001, "\\flomajor");
        fontSchemeNames.put(0x00010003, "\\fdbmajor");
        fontSchemeNames.put(0x00010002, "\\fbimajor");
        fontSchemeNames.put(0x00020004, "\\fhiminor");
        fontSchemeNames.put(0x00020001, "\\flominor");
        fontSchemeNames.put(0x00020003, "\\fdbminor");
        fontSchemeNames.put(0x00020002, "\\fbiminor");
        // Colour keys run from 0 to 15 with one control word each. Keys 12 and 13 are put after 14
        // and 15.
        colorSchemeNames.put(0, "\\cmaindarkone");
        colorSchemeNames.put(1, "\\cmainlightone");
        colorSchemeNames.put(2, "\\cmaindarktwo");
        colorSchemeNames.put(3, "\\cmainlighttwo");
        colorSchemeNames.put(4, "\\caccentone");
        colorSchemeNames.put(5, "\\caccenttwo");
        colorSchemeNames.put(6, "\\caccentthree");
        colorSchemeNames.put(7, "\\caccentfour");
        colorSchemeNames.put(8, "\\caccentfive");
        colorSchemeNames.put(9, "\\caccentsix");
        colorSchemeNames.put(10, "\\chyperlink");
        colorSchemeNames.put(11, "\\cfollowedhyperlink");
        colorSchemeNames.put(14, "\\cbackgroundone");
        colorSchemeNames.put(12, "\\ctextone");
        colorSchemeNames.put(15, "\\cbackgroundtwo");
        colorSchemeNames.put(13, "\\ctexttwo");
    }
}
