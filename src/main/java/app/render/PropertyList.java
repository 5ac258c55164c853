/*
 * Applies each OperandState's pending values to its TextStyle through a ValueResolver, skipping
 * null operands; left and result values resolve with the fixed type 12287, while the right value
 * uses the target style's own valueType.
 */
package app.render;

import java.util.ArrayList;

public final class PropertyList extends ArrayList {
	public final void applyTo(ValueResolver resolver) {
		int size = this.size();
		for (int i = 0; i < size; ++i) {
			OperandState kv = (OperandState) this.get(i);
			TextStyle target = kv.style;
			Object left = kv.leftValue;
			if (left != null) {
				target.setLeftValue(resolver.resolve(12287, left));
			}

			Object right = kv.rightValue;
			if (right != null) {
				target.rightValue = resolver.resolve(target.valueType, right);
			}

			Object result = kv.result;
			if (result != null) {
				target.setResult(resolver.resolve(12287, result));
			}
		}

	}
}
