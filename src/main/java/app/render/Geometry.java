package app.render;

public final class Geometry {
	/**
	 * A plain holder with no behaviour of its own.
	 */
	public int mode;
	public float width;
	public float height;
	public float[] values;
	public int index;
}
