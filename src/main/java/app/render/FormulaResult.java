/*
 * A mutable box for one calculated double value.
 */
package app.render;

/**
 * The value a formula calculated.
 */
public final class FormulaResult {
    public double value;
}
