/*
 * A single quadratic path step held as two points. write emits an a:quadBezTo element with control
 * and then end, and copy deep-copies both points. accumulate turns the step into a cubic segment
 * starting at the accumulator's current point, then moves current to end.
 */
package app.render;

import pdf.CubicSegment;
import pdf.GeometryPath;
import pdf.ListUtil;
import pdf.MapUtil;

/**
 * The a:quadBezTo command: a quadratic curve through control to end.
 */
public final class QuadCommand implements ShapePathCommand {
    public Point control;
    public Point end;

    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:quadBezTo");
        writer.writePoint(this.control);
        writer.writePoint(this.end);
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        QuadCommand copy = new QuadCommand();
        copy.control = this.control.copy();
        copy.end = this.end.copy();
        return copy;
    }

    /**
     * Adds the curve as the equal cubic: its control points lie two thirds of the way from each end
     * towards control.
     */
    @Override
    public final void accumulate(PathAccumulator accumulator, GeometryPath path) {
        // The start comes from the previous command, so commands must be accumulated in path
        // order.
        long start = accumulator.current;
        long control = accumulator.toPosition(this.control);
        long end = accumulator.toPosition(this.end);
        // Example: start x 0, control x 3 and end x 6 give cubic controls at 0 + 3 * 2 / 3 = 2 and
        // 6 + (3 - 6) * 2 / 3 = 4.
        ListUtil.add(path.segments, new CubicSegment(start, towards(start, control), towards(end, control), end));
        // Moving current lets the next command start where this curve ends.
        accumulator.current = end;
    }

    private static long towards(long from, long to) {
        float x = Float.intBitsToFloat((int) from);
        float y = MapUtil.getY(from);
        return MapUtil.pack(x + (Float.intBitsToFloat((int) to) - x) * 2 / 3, y + (MapUtil.getY(to) - y) * 2 / 3);
    }
}
