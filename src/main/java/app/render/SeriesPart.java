/*
 * Base for chart series parts: stores the group, axis and owner it is given, plus a cache built
 * from the owner with the value 15.
 */
package app.render;

public abstract class SeriesPart extends ChartPartBase {
	public final ChartGroup options;
	public final AxisInfo axis;
	public final Angle owner;
	public final Angle cache;

	public SeriesPart(Angle owner, ChartGroup group, AxisInfo axis) {
		this.options = group;
		this.axis = axis;
		this.owner = owner;
		this.cache = new Angle(owner, 15);
	}
}
