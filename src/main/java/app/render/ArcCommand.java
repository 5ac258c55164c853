/*
 * Holds the four arcTo values as text, writes them back as attributes and copies them. In
 * accumulate it turns the arc into cubic segments added to the path. The segments start at the
 * accumulator's pen position, and the pen is moved to the arc's end.
 */
package app.render;

import pdf.ArcGeometry;
import pdf.CubicSegment;
import pdf.GeometryPath;
import pdf.ListUtil;
import pdf.MapUtil;
import pdf.PathData;

/**
 * The a:arcTo command: an elliptical arc from the pen position, which lies on the ellipse at the
 * start angle; angles are in 60000ths of a degree.
 */
public final class ArcCommand implements ShapePathCommand {
    public Length heightRadius;
    public Length widthRadius;
    public Angle startAngle;
    public Angle swingAngle;

    @Override
    public final void write(ShapeWriter writer) {
        writer.startElement("a:arcTo");
        writer.writeAttribute("wR", this.widthRadius.value);
        writer.writeAttribute("hR", this.heightRadius.value);
        writer.writeAttribute("stAng", this.startAngle.value);
        writer.writeAttribute("swAng", this.swingAngle.value);
        writer.endElement(false);
    }

    @Override
    public final ShapePathCommand copy() {
        // The copy is shallow: the Length and Angle objects are shared with the original.
        ArcCommand copy = new ArcCommand();
        copy.heightRadius = this.heightRadius;
        copy.widthRadius = this.widthRadius;
        copy.startAngle = this.startAngle;
        copy.swingAngle = this.swingAngle;
        return copy;
    }

    @Override
    public final void accumulate(PathAccumulator accumulator, GeometryPath path) {
        ArcGeometry arc = new ArcGeometry();
        arc.radiusX = accumulator.valueOf(this.widthRadius.value);
        arc.radiusY = accumulator.valueOf(this.heightRadius.value);
        // Values go through the accumulator, so guide names work as well as numbers. Dividing by
        // 60000 gives degrees, so 5400000 becomes 90.
        arc.startAngle = accumulator.valueOf(this.startAngle.value) / 60000;
        arc.sweepAngle = accumulator.valueOf(this.swingAngle.value) / 60000;
        double start = Math.toRadians(arc.startAngle);
        long current = accumulator.current;
        // The pen lies on the ellipse at the start angle, so the center is the pen minus the
        // radius vector at that angle. With the pen at (100, 50), both radii 50 and start 0, the
        // center is (50, 50). The x value is the float held in the low 32 bits of the packed long.
        arc.center = MapUtil.pack(Float.intBitsToFloat((int) current) - (float) (arc.radiusX * Math.cos(start)),
                MapUtil.getY(current) - (float) (arc.radiusY * Math.sin(start)));
        PathData curves = arc.toPathData();
        for (int i = 0; i < curves.size(); i++) {
            // Columns 0 and 1 are the control points and column 2 the end point. Each end becomes
            // the start of the next curve, so the segments form a chain.
            long end = curves.get(i, 2);
            ListUtil.add(path.segments, new CubicSegment(current, curves.get(i, 0), curves.get(i, 1), end));
            current = end;
        }
        // The next command starts from the arc's end. An arc that gives no curves leaves the pen
        // where it was.
        accumulator.current = current;
    }
}
