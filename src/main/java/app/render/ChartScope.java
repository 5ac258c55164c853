/*
 * One method computes a number for an axis within a chart group.
 */
package app.render;

/**
 * Gives the value of an axis within a chart group.
 */
public interface ChartScope {
    double evaluate(AxisInfo axis, ChartGroup group);
}
