package app.render;

public final class Geometry {
	/**
	 * The packed point (x in the low 32 bits) at x and top plus height divided by divisor.
	 */
	public static long centerPoint(float height, float divisor, float top, float x) {
		return pdf.MapUtil.pack(x, top + height / divisor);
	}


	/**
	 * A plain holder with no behaviour of its own.
	 */
	public int mode;
	public float width;
	public float height;
	public float[] values;
	public int index;
}
