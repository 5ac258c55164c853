/*
 * Four lookup tables turn a position code into the RTF control word written for it. 0 maps to
 * margin, 1 to page, and 2 to column in the horizontal tables or paragraph in the vertical ones.
 * The shape tables hold the \shp keywords and the frame tables the \do keywords.
 */
package app.render;

import pdf.ElementCache;

public abstract class RtfPositionKeywords
{
	public static final ElementCache shapeHorizontalPositions;
	public static final ElementCache shapeVerticalPositions;
	public static final ElementCache frameHorizontalPositions;
	public static final ElementCache frameVerticalPositions;

	static {
		shapeHorizontalPositions = new ElementCache(true);
		shapeVerticalPositions = new ElementCache(true);
		frameHorizontalPositions = new ElementCache(true);
		frameVerticalPositions = new ElementCache(true);

		shapeHorizontalPositions.put(2, "\\shpbxcolumn");
		shapeHorizontalPositions.put(0, "\\shpbxmargin");
		shapeHorizontalPositions.put(1, "\\shpbxpage");

		shapeVerticalPositions.put(0, "\\shpbymargin");
		shapeVerticalPositions.put(2, "\\shpbypara");
		shapeVerticalPositions.put(1, "\\shpbypage");

		frameHorizontalPositions.put(2, "\\dobxcolumn");
		frameHorizontalPositions.put(0, "\\dobxmargin");
		frameHorizontalPositions.put(1, "\\dobxpage");

		frameVerticalPositions.put(0, "\\dobymargin");
		frameVerticalPositions.put(2, "\\dobypara");
		frameVerticalPositions.put(1, "\\dobypage");
	}
}
