/*
 * Works out the square a page border's stroke covers and the box around a path's shape points.
 */
package app.render;

import pdf.BitUtil;
import pdf.Bounds;
import pdf.GeometryPath;
import pdf.Shape2;

/**
 * The outline a shape's border adds around it.
 */
public final class OutlineUtils {
    /**
     * The square the border's stroke reaches past the shape's edge, centred on it: a border 4
     * wide gives (-2, -2) to (2, 2); no border gives an empty path.
     */
    public static GeometryPath getOutline(PdfPage page, boolean inner) {
        GeometryPath path = new GeometryPath(1);
        // The page needs both a border and a stroke; otherwise the path stays empty.
        if (page.hasBorder() && page.getStroke() != null) {
            float width = (float) page.getStroke().getWidth();
            // The square is width by width with its corner half a width back on each axis, so it
            // is centred on the origin.
            path.addShape(new Bounds(-width / 2, -width / 2, width, width));
        }
        return path;
    }

    /**
     * The box holding every point of the path; empty for an empty path.
     */
    public static Bounds getBounds(GeometryPath path) {
        // bounds starts as null, and each Shape2's points are passed together with the box so far.
        // Segments that are not Shape2 are skipped.
        Bounds bounds = null;
        for (Object segment : path.segments) {
            if (segment instanceof Shape2) {
                Shape2 shape = (Shape2) segment;
                long[] points = new long[shape.points.count];
                for (int i = 0; i < points.length; i++) {
                    points[i] = shape.points.get(i);
                }
                bounds = BitUtil.boundsOf(bounds, points);
            }
        }
        // With no Shape2 segment, bounds is still null and Bounds.EMPTY is returned.
        return bounds == null ? Bounds.EMPTY : bounds;
    }
}
