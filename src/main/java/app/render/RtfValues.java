/*
 * Lookup tables for positional tab words, a test of whether a language ID's primary language is
 * right-to-left, and the unpacking of RTF's packed date-time integers.
 */
package app.render;

import pdf.ControlWordTable;
import pdf.DateFactory;
import pdf.KeywordMap;

/**
 * RTF values: positional tab leaders and kinds, bidirectional languages and packed dates.
 */
public abstract class RtfValues {
    /**
     * Leaders of positional tabs; 3, none, is also what an unknown word gives.
     */
    public static final KeywordMap leaders = new KeywordMap("\\ptabldot", "\\ptablminus", "\\ptablmdot", "\\ptablnone", "\\ptabluscore");
    /**
     * The parts of positional tab words: the alignment after the first five characters (right,
     * center, left) and what the tab is placed from (indent, margin).
     */
    public static final ControlWordTable tabKeywords = new ControlWordTable(new String[] {"tabqr", "tabqc", "tabql", "\\pind", "\\pmar"});

    /**
     * Arabic, Hebrew, Urdu, Farsi, Yiddish, Syriac, Thaana and Pashto, by primary language.
     */
    public static boolean isBidiLanguage(int language) {
        // The low 10 bits of a Windows language ID are its primary language, so sublanguage bits
        // are ignored: 0x0401 and 0x0C01 both test as 0x01.
        switch (language & 0x3FF) {
            case 0x01: case 0x0D: case 0x20: case 0x29: case 0x3D: case 0x5A: case 0x65: case 0x63:
                return true;
            default:
                return false;
        }
    }

    /**
     * A date packed as RTF does (minutes in bits 0 to 5, hours 6 to 10, day 11 to 15, month 16 to
     * 19, years since 1900 from bit 20); 0 or a date that cannot be gives the fallback date.
     */
    public static DateFactory toDate(int dttm) {
        // 0 returns the fallback without building a date.
        if (dttm == 0) {
            return DateFactory.FALLBACK;
        }
        try {
            // Year uses >>> and a 9-bit mask, so bits 29 to 31 are dropped; a year field of n
            // gives 1900 + n. Month has 4 bits, day 5, hour 5 and minute 6.
            return new DateFactory(1900 + (dttm >>> 20 & 0x1FF), dttm >> 16 & 0xF, dttm >> 11 & 0x1F, dttm >> 6 & 0x1F, dttm & 0x3F, 0, 2);
        } catch (java.time.DateTimeException e) {
            // A DateTimeException from DateFactory becomes the fallback date instead of failing
            // the read.
            return DateFactory.FALLBACK;
        }
    }
}
