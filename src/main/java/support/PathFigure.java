/*
 * Segments share one untyped list, kept in the order they were added.
 */
package support;

import java.util.ArrayList;

/**
 * One figure of a path: its segments (polylines, Béziers and a closing segment) in order.
 */
public final class PathFigure {
    public final ArrayList<Object> segments = new ArrayList<>();
}
