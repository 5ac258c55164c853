/*
 * Mutable holder of one scope, null until it is set after construction.
 */
package app.render;

/**
 * The context that chart formulas are calculated in.
 */
public final class CalcContext {
    public ChartScope scope;
}
