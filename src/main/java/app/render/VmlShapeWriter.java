/*
 * Collects path-related shape properties, assigned by id through setProperty, and writes them as
 * XML through an XmlWriter. writePath emits a v:path element only when a flag differs from its
 * default or a connection or textbox setting exists. writeFormulas and writeHandles emit
 * v:formulas and v:handles, while writeGeometryPath and writeAdjustValues write the path and adj
 * attributes. Static helpers turn operands, coordinates and textbox rectangles into text. Fields
 * must be set, and shapeInfo present, before the write methods run.
 */
package app.render;

import pdf.ListUtil;
import pdf.Strings;

public final class VmlShapeWriter {

	public XmlWriter writer;
	public ShapeAttributes pathWriter;
	public ShapeInfo shapeInfo;

	/**
	 * writePath compares each flag to a default: false for arrowOk, gradientOk and textPathOk,
	 * true for the others.
	 */
	public boolean arrowOk;
	public boolean fillOk;
	public boolean strokeOk;
	public boolean shadowOk;
	public boolean extrusionOk;

	public boolean gradientOk;
	public boolean textPathOk;

	/**
	 * The limo pair is written only when either value is non-zero.
	 */
	public int xLimo;
	public int yLimo;
	public String connectType;

	/**
	 * When this is null, a type 202 shape that has a textbox supplies its own rectangles.
	 */
	public BorderSet[] textboxRects;

	public PathPoint[] connectLocs;
	public int[] connectAngles;
	public PathPoint[] pathPoints;
	public PathSegment[] pathSegments;
	/**
	 * Ten adjust slots are filled by ids 327–336; null slots come out empty in the adj list.
	 */
	public String[] adjustValues = new String[10];
	public Formula[] formulas;
	public Handle[] handles;

	/**
	 * At least one argument is required, since arguments[0] is read unconditionally.
	 */
	public static String joinSpaced(String... arguments) {
		final StringBuilder buffer = new StringBuilder(32);
		ListUtil.append(buffer, arguments[0]);
		for (int i = 1; i < arguments.length; i++){
			buffer.append(' ');
			ListUtil.append(buffer, arguments[i]);
		}
		return buffer.toString();
	}


	public static String formatFormulaOperand(int operand, boolean isFormulaReference) {
		if (isFormulaReference)
			switch (operand) {
				case 322: return "width";
				case 323: return "height";
				case 339: return "xlimo";
				case 340: return "ylimo";
				case 320: return "xcenter";
				case 321: return "ycenter";
				case 508: return "lineDrawn";
				case 1271: return "pixelLineWidth";
				case 1272: return "pixelWidth";
				case 1273: return "pixelHeight";
				case 1276: return "emuWidth";
				case 1277: return "emuHeight";
				case 1278: return "emuWidth2";
				case 1279: return "emuHeight2";
				default:
					if (operand >= 1024)
						return "@"+(operand -1024);
					if (327 <= operand && operand <= 334)
						return "#"+(operand -327);
					throw new IllegalStateException("Unrecognized operand value in the formula.");
			}
		else
			return Integer.toString(operand);
	}


	public static String formatAdjust(ValueFlag coordinate) {
		if (coordinate.flag)
			switch (coordinate.value) {
				case 0: return "topLeft";
				case 2: return "center";
				case 1: return "bottomRight";
				default:
					if (coordinate.value < 256)
						return "@"+(coordinate.value -3);
					else
						return "#"+(coordinate.value -256);
			}
		else
			return Integer.toString(coordinate.value);
	}


	/**
	 * An unflagged zero prints as an empty string, so a zero coordinate leaves only its comma.
	 */
	public static String formatPathCoord(ValueFlag coordinate) {
		if (coordinate.flag)
			return "@"+coordinate.value;
		else
			return coordinate.value == 0 ? "" : Integer.toString(coordinate.value);
	}


	public void writePath() {

		if (arrowOk || !fillOk || !strokeOk || !shadowOk || !extrusionOk || gradientOk || textPathOk || connectType != null && !"none".equals(connectType) || connectLocs != null && connectLocs.length > 0 || connectAngles != null && connectAngles.length > 0 || textboxRects != null) {
			writer.startElement("v:path");

			pathWriter.putFlag("arrowok", arrowOk, false);
			pathWriter.putFlag("fillok", fillOk, true);
			pathWriter.putFlag("strokeok", strokeOk, true);
			pathWriter.putFlag("shadowok", shadowOk, true);
			pathWriter.putFlag("o:extrusionok", extrusionOk, true);
			pathWriter.putFlag("gradientshapeok", gradientOk, false);
			pathWriter.putFlag("textpathok", textPathOk, false);

			if (xLimo != 0 || yLimo != 0)
				writer.writeAttribute("limo", Strings.format("{0},{1}", Integer.valueOf(xLimo), Integer.valueOf(yLimo)));
			// Connection locations without a connect type force "custom"; otherwise the type is
			// written unless it is "none".
			if (connectLocs != null && connectLocs.length > 0 && connectType == null)
				writer.writeAttribute("o:connecttype", "custom");
			else
				writer.writeAttributeUnlessDefault("o:connecttype", connectType, "none");
			if (connectLocs != null && connectLocs.length > 0)
				writer.writeAttribute("o:connectlocs", CharUtil.join(connectLocs, ',', ';'));
			if (connectAngles != null && connectAngles.length > 0) {
				final StringBuilder buffer = new StringBuilder(32);
				for (int i = 0; i < connectAngles.length; i++){
					ListUtil.append(buffer, CharUtil.formatAngle(connectAngles[i]));
					buffer.append(',');
				}
				// Removes the comma after the last angle; the array is non-empty here, so there is
				// always one to remove.
				buffer.delete(buffer.length() -1, buffer.length());
				writer.writeAttribute("o:connectangles", buffer.toString());
			}
			if (textboxRects != null)
				writer.writeAttribute("textboxrect", formatTextboxRects(textboxRects));
			else if (shapeInfo.hasTextbox() && shapeInfo.getShapeType() == 202)
				writer.writeAttribute("textboxrect", formatTextboxRects(((TextboxShapeInfo) shapeInfo).getTextboxRects()));
			writer.closeElement(false);
		}
	}


	/**
	 * Each rectangle becomes four comma-separated numbers, and rectangles are joined by
	 * semicolons, e.g. "a,b,c,d;e,f,g,h".
	 */
	public static String formatTextboxRects(BorderSet[] rectangles) {
		final StringBuilder buffer = new StringBuilder();
		for (int i = 0; i < rectangles.length; i++){
			ListUtil.append(buffer, CharUtil.formatNumber(rectangles[i].first));
			buffer.append(',');
			ListUtil.append(buffer, CharUtil.formatNumber(rectangles[i].second));
			buffer.append(',');
			ListUtil.append(buffer, CharUtil.formatNumber(rectangles[i].third));
			buffer.append(',');
			ListUtil.append(buffer, CharUtil.formatNumber(rectangles[i].fourth));
			if (i < rectangles.length -1)
				buffer.append(';');
		}
		return buffer.toString();
	}


	public void writeFormulas() {
		if (formulas == null)
			return;

		final XmlWriter w = writer;

		w.startElement("v:formulas");
		for (int j = 0; j < formulas.length; j++){
			final Formula formula = formulas[j];

			w.startElement("v:f");

			final String text;
			// Operation 0 with both later operands 0 is written as a single "val" operand;
			// operation 0 with any other operand set falls to the three-operand form.
			if (formula.operation == 0 && formula.second == 0 && formula.third == 0)
				text = joinSpaced("val", formatFormulaOperand(formula.first, formula.isFirstReference()));
			else {
				final String operation = VmlNames.operations.nameOf(formula.operation, "");
				// The number of operands depends on the operation
				switch (formula.operation) {
					case 2:
					case 4:
					case 5:
					case 8:
					case 9:
					case 10:
						text = joinSpaced(operation, formatFormulaOperand(formula.first, formula.isFirstReference()), formatFormulaOperand(formula.second, formula.isSecondReference()));
						break;
					case 3:
					case 13:
						text = joinSpaced(operation, formatFormulaOperand(formula.first, formula.isFirstReference()));
						break;
					default:
						text = joinSpaced(operation, formatFormulaOperand(formula.first, formula.isFirstReference()), formatFormulaOperand(formula.second, formula.isSecondReference()), formatFormulaOperand(formula.third, formula.isThirdReference()));
				}
			}
			w.writeAttribute("eqn", text);
			w.closeElement(false);
		}
		w.closeElement(false);
	}


	public void writeGeometryPath() {
		if (pathPoints == null || pathPoints.length == 0 || pathSegments == null || pathSegments.length == 0)
			return;

		final StringBuilder buffer = new StringBuilder();
		int index = 0;
		// Points are consumed in order across all segments through the shared index, and too few
		// points throws. Each segment writes its command name, then its points as x,y with the
		// final comma dropped. Example: points (10,20) and (0,5) give "cmd10,20,,5".
		for (int j = 0; j < pathSegments.length; j++){
			final PathSegment path = pathSegments[j];

			final int type = path.type;
			buffer.append(VmlNames.pathCommands.nameOf(type, ""));

			final int pointCount = path.pointCount();
			for (int i = 0; i < pointCount; i++){
				if (index >= pathPoints.length)
					throw new IllegalStateException("Not enough parameters in geometry path.");
				final PathPoint point = pathPoints[index];
				ListUtil.append(buffer, formatPathCoord(point.x));
				buffer.append(',');
				ListUtil.append(buffer, formatPathCoord(point.y));
				buffer.append(',');
				index++;
			}
			if (pointCount > 0)
				buffer.delete(buffer.length() -1, buffer.length());
		}

		writer.writeAttribute("path", buffer.toString());
	}


	public void writeAdjustValues() {
		// Shape type 2 writes no adj attribute.
		if (shapeInfo.getShapeType() == 2)
			return;

		// Type 100 fills slots 0 and 2 with defaults when unset, and those defaults stay stored in
		// adjustValues.
		if (shapeInfo.getShapeType() == 100) {
			if (adjustValues[0] == null)
				adjustValues[0] = "-11796480";
			if (adjustValues[2] == null)
				adjustValues[2] = "5400";
		}

		final StringBuilder buffer = new StringBuilder();
		// All ten slots are joined with commas, and only trailing commas are stripped, so interior
		// gaps stay. Example: slot 0 "5" and slot 2 "7" give "5,,7".
		for (int i = 0; i <= 9; i++){
			if (adjustValues[i] != null)
				buffer.append(adjustValues[i]);
			buffer.append(',');
		}

		final String adjusts = Strings.stripTrailing(',', buffer.toString());
		pathWriter.put(adjusts, "adj");
	}


	public void writeHandles() {
		if (handles == null || handles.length <= 0)
			return;

		writer.startElement("v:handles");
		for (int j = 0; j < handles.length; j++){
			final Handle handle = handles[j];

			writer.startElement("v:h");
			// Positions are always written as flagged values, so they go through formatAdjust's
			// anchor and reference mapping.
			writePair("position", new ValueFlag(handle.positionX.getValue(), true), new ValueFlag(handle.positionY.getValue(), true));
			if (handle.switched)
				writer.writeAttribute("switch", "");
			if (handle.polar)
				writePair("polar", handle.centerX, handle.centerY);
			if (handle.mapped)
				writePair("map", handle.centerX, handle.centerY);
			if (handle.radiusRange)
				writePair("radiusrange", handle.minX, handle.maxX);
			if (handle.ranges) {
				// A range is written only when it differs from the full int range.
				if (handle.minX.value != Integer.MIN_VALUE || handle.maxX.value != Integer.MAX_VALUE)
					writePair("xrange", handle.minX, handle.maxX);
				if (handle.minY.value != Integer.MIN_VALUE || handle.maxY.value != Integer.MAX_VALUE)
					writePair("yrange", handle.minY, handle.maxY);
			}

			writer.closeElement(false);
		}
		writer.closeElement(false);
	}


	public void writePair(String name, ValueFlag x, ValueFlag y) {

		final String text = Strings.format("{0},{1}", formatAdjust(x), formatAdjust(y));
		writer.writeAttribute(name, text);
	}


	public void setProperty(int id, Object value) {
		// Unknown ids are ignored, and a value of the wrong type fails its cast.
		switch (id) {
			case 379: extrusionOk = ((Boolean) value);break;
			case 507: arrowOk = ((Boolean) value);break;
			case 325: pathPoints = ((PathPoint[]) value);break;
			case 326: pathSegments = ((PathSegment[]) value);break;
			case 383: fillOk = ((Boolean) value);break;
			case 380: strokeOk = ((Boolean) value);break;
			case 378: shadowOk = ((Boolean) value);break;
			case 382: gradientOk = ((Boolean) value);break;
			case 381: textPathOk = ((Boolean) value);break;
			case 344:
				final int typeCode = ((Integer) value).intValue();
				connectType = VmlNames.connectTypes.nameOf(typeCode, "");
				break;
			case 337: connectLocs = ((PathPoint[]) value);break;
			case 338: connectAngles = ((int[]) value);break;
			case 341: handles = ((Handle[]) value);break;
			case 342: formulas = ((Formula[]) value);break;
			case 339:
				xLimo = ((Integer) value).intValue(); break;
			// Ids 327–336 store decimal strings in slots 0–9; for example, id 329 sets slot 2.
			case 327: case 328: case 329: case 330: case 331: case 332: case 333: case 334: case 335: case 336:
				final int index = id -327;
				final String adjustStr = Integer.toString(((Integer) value).intValue());
				adjustValues[index] = adjustStr;
				break;
			case 340:
				yLimo = ((Integer) value).intValue(); break;
			case 343: textboxRects = (BorderSet[]) value;break;
		}
	}
}
