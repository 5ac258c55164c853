/*
 * An immutable pair of horizontal metrics for one glyph, both set once in the constructor.
 */
package pdf;

/**
 * A glyph's advance width and left side bearing, from hmtx.
 */
public final class LongHorMetric {
    public final int advanceWidth;
    public final int leftSideBearing;

    public LongHorMetric(int advanceWidth, int leftSideBearing) {
        this.advanceWidth = advanceWidth;
        this.leftSideBearing = leftSideBearing;
    }
}
