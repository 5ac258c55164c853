/*
 * Callbacks for one walk: each figure is bracketed by beginFigure and endFigure, and only
 * beginFigure and the add methods can answer false.
 */
package support;

/**
 * Takes the figures of a path and their segments as they are walked; the add methods return
 * whether the walk goes on.
 */
public interface PathSink {
    boolean beginFigure(PathFigure figure);

    void endFigure(PathFigure figure);

    boolean addPolyline(PolylineSegment polyline);

    void closeFigure(CloseSegment segment);

    boolean addBezier(BezierSegment segment);
}
