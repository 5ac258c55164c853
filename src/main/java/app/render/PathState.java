/*
 * Holds the mutable state of one walk over a path's commands: the points being read, the
 * transforms, the current point and its flags, and the figures built so far.
 */
package app.render;

import java.util.ArrayList;
import support.PathFigure;

/**
 * Where the walk over a path's commands is: the points, the current point, and the figures made so
 * far.
 */
public final class PathState {
    public PointList points;
    public PointTransform transform = new PointTransform();
    /** The transform that gives the flags of the current point. */
    public PointTransform context = this.transform;
    public long currentPoint;
    public PointFlags currentFlags = new PointFlags(false, false);
    /** Set while the current figure waits for a segment. */
    public boolean pending;
    public final ArrayList<PathFigure> figures = new ArrayList<>();

    /**
     * The last figure, made when there is none yet.
     */
    public PathFigure getCurrentFigure() {
        if (this.figures.isEmpty()) {
            // The figure is made on demand, so callers always get a figure and never null, even
            // before any move command.
            this.figures.add(new PathFigure());
        }
        return this.figures.get(this.figures.size() - 1);
    }
}
