/*
 * Collects a line's heights so that several lines can be merged into the largest value of each.
 */
package app.render;

/**
 * The heights of a line: width is the height above the baseline, leading the depth below it, and
 * advance how far the next line starts below this one's top.
 */
public final class LineMetrics {
    public double width;
    public double leading;
    public double advance;

    /**
     * Makes room for what other needs.
     */
    public final void add(LineMetrics other) {
        // Each field takes the larger value, never a sum, so merging in any order gives the same
        // result.
        this.width = Math.max(this.width, other.width);
        this.leading = Math.max(this.leading, other.leading);
        this.advance = Math.max(this.advance, other.advance);
    }
}
