/*
 * Base for chart formulas; subclasses supply their kind and the calculation run against a host.
 */
package app.render;

import calc.Host;

/**
 * A chart formula of some kind that calculates into its host's result.
 */
public abstract class FormulaBase {
    public abstract void calculate(Host host);

    public abstract int getKind();
}
