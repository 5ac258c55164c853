/*
 * Holds three ints and, through FontMetrics, an empty glyph table. The three-argument constructor
 * also copies first and second into ascent and descent.
 */
package common;

/**
 * Three ints, such as a font's ascent, descent and line height; as a font's metrics it stands in
 * the metrics table's place (with no glyph entries).
 */
public final class IntTriple extends FontMetrics {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
        // With null entries and fallback, getGlyph gives width 0 for every glyph.
        super(null, null);
    }

    public IntTriple(int first, int second, int third) {
        super(null, null);
        this.first = first;
        this.second = second;
        this.third = third;
        this.ascent = first;
        this.descent = second;
    }
}
