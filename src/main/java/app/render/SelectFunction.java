/*
 * Defines the select formula function; the constructor only passes 0 to the base.
 */
package app.render;

/**
 * Picks one of its operands: the second when the first is above zero, else the third.
 */
public final class SelectFunction extends FormulaFunction {
    public SelectFunction() {
        super(0);
    }
}
