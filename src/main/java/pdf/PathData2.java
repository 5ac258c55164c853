/*
 * Holds path commands in a list and, through the Timeline type, applies transforms or makes deep
 * copies of each command.
 */
package pdf;

import java.util.ArrayList;

/**
 * Path commands: polylines (Shape2) and cubic segments (PathSegment).
 */
public final class PathData2 {
    public final ArrayList commands;

    public PathData2(int capacity) {
        this.commands = new ArrayList(capacity);
    }

    public final void transform(Transform2 transform) {
        // Each command must be a Timeline, or the cast throws ClassCastException; the command
        // applies the transform itself.
        for (Object command : this.commands) {
            ((Timeline) command).visit(transform);
        }
    }

    /**
     * Deep copy: each command is copied.
     */
    public final PathData2 copy() {
        PathData2 result = new PathData2(this.commands.size());
        for (Object command : this.commands) {
            result.commands.add(((Timeline) command).copy());
        }
        return result;
    }
}
