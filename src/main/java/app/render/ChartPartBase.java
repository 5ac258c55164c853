package app.render;

/**
 * A part of a chart.
 */
public abstract class ChartPartBase {
}
