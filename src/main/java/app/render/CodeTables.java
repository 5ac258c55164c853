/*
 * Fixed integer-to-integer lookup maps, filled once when the class loads. For example, indentCodes
 * maps -4 to 2, and spacingCodes maps 0 to -1 and -1 to 0.
 */
package app.render;

import pdf.IntIntMap;

public abstract class CodeTables {
	public static final IntIntMap alignmentCodes, verticalCodes, indentCodes, spacingCodes;

	static {
		alignmentCodes = new IntIntMap();
		alignmentCodes.put(0, 2);
		alignmentCodes.put(1, 0);
		alignmentCodes.put(2, 1);
		verticalCodes = new IntIntMap();
		verticalCodes.put(0, 0);
		verticalCodes.put(2, 2);
		verticalCodes.put(1, 1);
		indentCodes = new IntIntMap();
		indentCodes.put(-1, 0);
		indentCodes.put(0, 1);
		indentCodes.put(-4, 2);
		indentCodes.put(-8, 3);
		indentCodes.put(-12, 4);
		indentCodes.put(-16, 5);
		spacingCodes = new IntIntMap();
		// Unlike indentCodes, 0 maps to -1 here and the keys run on to -20.
		spacingCodes.put(-1, 0);
		spacingCodes.put(0, -1);
		spacingCodes.put(-4, 1);
		spacingCodes.put(-8, 2);
		spacingCodes.put(-12, 3);
		spacingCodes.put(-16, 4);
		spacingCodes.put(-20, 5);
	}
}
