/*
 * A path command writes itself as XML through a ShapeWriter and copies itself. It also adds its
 * segment to a GeometryPath, while the accumulator tracks the pen position from one command to the
 * next.
 */
package app.render;

import pdf.GeometryPath;

/**
 * A command of a DrawingML shape path, such as a:cubicBezTo.
 */
public interface ShapePathCommand {
    void write(ShapeWriter writer);

    ShapePathCommand copy();

    /**
     * Adds the command's segment to path, moving the accumulator's current position.
     */
    void accumulate(PathAccumulator accumulator, GeometryPath path);
}
