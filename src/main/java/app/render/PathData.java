/*
 * Holds a shape path in two forms: the DrawingML commands gathered through add, and the rendering
 * arrays (commands, points, overflow flags) set through public fields. New paths start with fill
 * mode 5, stroke and extrusion on, and empty bounds.
 */
package app.render;

import java.util.ArrayList;
import pdf.Bounds;

/**
 * A shape path as DrawingML gives it: its size (with flags telling an explicit zero from none),
 * fill mode, stroke and extrusion flags, and its commands in order. For rendering, a path is also
 * its size (two floats) and crop size (two ints), bounds, which guide points overflow, and its
 * command runs with their points.
 */
public final class PathData {
    public int fill = 5;
    public long width;
    /**
     * A long width defaults to 0, so hasWidth is what tells a width given as zero from a width
     * that is absent; hasHeight does the same for height.
     */
    public boolean hasWidth;
    public long height;
    public boolean hasHeight;
    public boolean stroke = true;
    public boolean extrusionOk = true;
    public final ArrayList<ShapePathCommand> shapeCommands = new ArrayList<>();
    public Bounds bounds = Bounds.EMPTY;
    public long size;
    public long cropSize;
    public OverflowFlags[] overflow;
    public PathCommand[] commands;
    /**
     * Packed points for rendering, read together with commands.
     */
    public long[] points;

    public final void add(ShapePathCommand command) {
        this.shapeCommands.add(command);
    }

    /** As add. */
    public final void a(ShapePathCommand command) {
        add(command);
    }
}
