package app.render;

import java.util.ArrayList;

/**
 * A shape path as DrawingML gives it: its size (with flags telling an explicit zero from none),
 * fill mode, stroke and extrusion flags, and its commands in order.
 */
public final class PathData {
    public int fill = 5;
    public long width;
    public boolean hasWidth;
    public long height;
    public boolean hasHeight;
    public boolean stroke = true;
    public boolean extrusionOk = true;
    public final ArrayList<ShapePathCommand> shapeCommands = new ArrayList<>();

    public final void add(ShapePathCommand command) {
        this.shapeCommands.add(command);
    }
}
