package app.render;

/**
 * An axis of a chart.
 */
public final class AxisInfo {
}
