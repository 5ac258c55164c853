package app.render;

/**
 * A group of chart series drawn together.
 */
public final class ChartGroup {
}
