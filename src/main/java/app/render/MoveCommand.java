/*
 * An a:moveTo path command. write emits the element with its point when one is set, and copy makes
 * a deep copy of the point. accumulate only moves the accumulator's current position.
 */
package app.render;

import pdf.GeometryPath;

/**
 * The a:moveTo command: moves the pen to point without drawing.
 */
public final class MoveCommand implements ShapePathCommand {
    public Point point;

    public MoveCommand() {
    }

    public MoveCommand(Point point) {
        this.point = point;
    }

    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:moveTo");
        if (this.point != null) {
            writer.writePoint(this.point);
        }
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        MoveCommand copy = new MoveCommand();
        // The point is copied, so editing the copy's point does not change this command.
        copy.point = this.point == null ? null : this.point.copy();
        return copy;
    }

    @Override
    public final void accumulate(PathAccumulator accumulator, GeometryPath path) {
        // A command without a point leaves the current position as it was.
        if (this.point != null) {
            accumulator.current = accumulator.toPosition(this.point);
        }
    }
}
