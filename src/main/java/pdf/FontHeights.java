/*
 * Two mutable ints with no checks; FontFace keeps a font's heights in this form.
 */
package pdf;

/**
 * A font's ascent and descent in font units, both given as distances from the baseline.
 */
public final class FontHeights {
    public int ascent;
    public int descent;
}
