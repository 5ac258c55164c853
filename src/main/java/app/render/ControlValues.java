/*
 * Holds the lookup tables for paragraph wrapping words and text box tightness words, a decoder for
 * packed dates, and the reset applied when \pard starts a paragraph's properties over.
 */
package app.render;

import pdf.DateFactory;
import pdf.ElementCache;

/**
 * Values of paragraph words: text wrapping, text box tightness, revision dates, and the state a
 * paragraph starts from after \pard.
 */
public abstract class ControlValues {
    public static final ElementCache cache = new ElementCache(false);
    public static final KeywordValues enumParser = KeywordValues.numbered(0, "\\nowrap", "\\overlay", "\\wrapdefault", "\\wraparound", "\\wraptight", "\\wrapthrough");
    public static final KeywordValues stringParser = KeywordValues.numbered(0, "\\txbxtwno", "\\txbxtwalways", "\\txbxtwfirstlast", "\\txbxtwfirst", "\\txbxtwlast");

    /**
     * A date in the RTF packed form (DTTM).
     */
    public static DateFactory decodeStyle(int dttm) {
        // Hands the value to RtfValues.toDate and does nothing else with it.
        return RtfValues.toDate(dttm);
    }

    /**
     * What \pard leaves set: RTF paragraphs have no widow control until \widctlpar.
     */
    public static void reset(PropertySet properties) {
        // Only this one property is set; everything else in properties is left as it was.
        properties.set(1470, Boolean.FALSE);
    }
}
