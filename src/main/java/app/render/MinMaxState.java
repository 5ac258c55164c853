/*
 * Running state whose minimum starts at positive infinity, so any finite value is below it.
 */
package app.render;

public final class MinMaxState {
	public float minValue;
	public int count;
	public int a;

	public MinMaxState() {
		this.minValue = Float.POSITIVE_INFINITY;
	}
}
