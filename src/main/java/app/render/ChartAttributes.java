/*
 * Holds the table of chart attribute names that a lookup searches by word.
 */
package app.render;

import pdf.ControlWordTable;

/**
 * Declared abstract with only a static member, so it acts as a constant holder and is not meant to
 * be instantiated.
 */
public abstract class ChartAttributes {
    /**
     * The position of each name is the index that indexOf returns, and the switch statements in
     * this package match on such indexes for their own tables. Inserting a name in the middle
     * would shift every later index, so any code that matches on these indexes would have to
     * change with it.
     */
    public static final ControlWordTable CHART_ATTRIBUTES = new ControlWordTable(new String[]{"angle-offset", "auto-position", "auto-size", "axis-label-position", "axis-position", "connect-bars", "data-label-number", "data-label-symbol", "data-label-text", "deep", "display-label", "error-category", "error-lower-indicator", "error-lower-limit", "error-lower-range", "error-margin", "error-percentage", "error-upper-indicator", "error-upper-limit", "error-upper-range", "gap-width", "group-bars-per-axis", "hole-size", "include-hidden-cells", "interpolation", "interval-major", "interval-minor-divisor", "japanese-candle-stick", "label-arrangement", "label-position", "label-position-negative", "lines", "link-data-style-to-source", "logarithmic", "maximum", "mean-value", "minimum", "origin", "overlap", "percentage", "pie-offset", "regression-type", "reverse-direction", "right-angled-axes", "scale-text", "series-source", "solid-type", "sort-by-x-values", "spline-order", "spline-resolution", "stacked", "symbol-height", "symbol-name", "symbol-type", "symbol-width", "text-overlap", "three-dimensional", "tick-mark-position", "tick-marks-major-inner", "tick-marks-major-outer", "tick-marks-minor-inner", "tick-marks-minor-outer", "treat-empty-cells", "vertical", "visible", "rotation-angle", "direction", "line-break", "label-separator", "symbol-image", "p"});
}
