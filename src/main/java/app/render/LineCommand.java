/*
 * Represents a straight-line path command. It writes itself as a:lnTo, copies itself with its
 * point, and feeds its end into a path accumulator.
 */
package app.render;

import pdf.GeometryPath;

/**
 * The a:lnTo command: a straight line to point; without a point it draws nothing.
 */
public final class LineCommand implements ShapePathCommand {
    public Point point;

    public LineCommand() {
    }

    public LineCommand(Point point) {
        this.point = point;
    }

    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:lnTo");
        if (this.point != null) {
            writer.writePoint(this.point);
        }
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        LineCommand copy = new LineCommand();
        copy.point = this.point == null ? null : this.point.copy();
        return copy;
    }

    @Override
    public final void accumulate(PathAccumulator accumulator, GeometryPath path) {
        // Without a point nothing is added and the current position stays where it was.
        if (this.point != null) {
            long end = accumulator.toPosition(this.point);
            path.addPoint(accumulator.current, end);
            // Moving current to the end makes the next command start where this line stopped.
            accumulator.current = end;
        }
    }
}
