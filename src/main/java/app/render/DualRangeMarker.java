/*
 * A range whose start and end markers sit in two public fields; it reports depth 0 and no parent,
 * and the constructor passes its arguments to AbstractRange.
 */
package app.render;

public final class DualRangeMarker extends AbstractRange {
    public Marker start;
    public Marker end;

    @Override
	public final Marker getStart() {
        return this.start;
    }

    @Override
	public final Marker getEnd() {
        return this.end;
    }

    @Override
	public final int getDepth() {
        return 0;
    }

    @Override
	public final CounterSettings getParent() {
        return null;
    }

    public DualRangeMarker(TextFlags textFlags, Marker marker) {
        super(textFlags, marker);
    }
}
