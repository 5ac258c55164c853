/*
 * Formula of kind 8: calculate stores in the host's result the scope's evaluation of this
 * formula's axis for the host's group.
 */
package app.render;

import calc.Host;

public final class ValueFormula extends FormulaBase {
	public AxisInfo axis;

	@Override
	public final void calculate(Host host) {
		((FormulaResult) host.result).value = ((CalcContext) host.context).scope.evaluate(this.axis, (ChartGroup) host.group);
	}

	@Override
	public final int getKind() {
		return 8;
	}
}
