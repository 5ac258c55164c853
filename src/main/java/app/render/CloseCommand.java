/*
 * Stateless path command: write emits an a:close element, copy returns a fresh instance, and
 * accumulate only marks the path as closed without adding a point.
 */
package app.render;

import pdf.GeometryPath;

/**
 * The a:close command: the figure ends where it started.
 */
public final class CloseCommand implements ShapePathCommand {
    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:close");
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        return new CloseCommand();
    }

    @Override
    public final void accumulate(PathAccumulator accumulator, GeometryPath path) {
        path.closed = true;
    }
}
