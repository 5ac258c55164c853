/*
 * Turns point lists into Bezier control points. Each point is packed in a long: the low 32 bits
 * hold x as float bits, and MapUtil.getY reads y.
 */
package app.render;

import pdf.MapUtil;

/**
 * Curve helpers.
 */
public final class b8 {
    private b8() {
    }

    /**
     * A smooth curve through the packed points, as the points of cubic Bezier segments: the first
     * point, then two control points and an end point per segment (Catmull-Rom tangents). With
     * open, the curve's ends use their one neighbour; else the points are taken as a closed loop.
     */
    public static long[] t(long[] points, boolean open) {
        int count = points.length;
        if (count < 2) {
            // With fewer than two points no segment can be made, so a copy of the input is
            // returned.
            return points.clone();
        }
        // For example, 4 points give 3 open segments and 10 output points, or 4 closed segments
        // and 13 points, the last one returning to points[0].
        int segments = open ? count - 1 : count;
        long[] curve = new long[segments * 3 + 1];
        curve[0] = points[0];
        for (int i = 0; i < segments; i++) {
            // Open ends clamp the missing neighbour to the end point itself; a closed loop wraps
            // around with modulo.
            long previous = points[open ? Math.max(i - 1, 0) : (i - 1 + count) % count];
            long start = points[i];
            long end = points[(i + 1) % count];
            long next = points[open ? Math.min(i + 2, count - 1) : (i + 2) % count];
            // Each control point sits a sixth of the difference between the neighbours away from
            // its end point, which gives Catmull-Rom tangents.
            curve[i * 3 + 1] = MapUtil.pack(x(start) + (x(end) - x(previous)) / 6, y(start) + (y(end) - y(previous)) / 6);
            curve[i * 3 + 2] = MapUtil.pack(x(end) - (x(next) - x(start)) / 6, y(end) - (y(next) - y(start)) / 6);
            curve[i * 3 + 3] = end;
        }
        return curve;
    }

    private static float x(long point) {
        return Float.intBitsToFloat((int) point);
    }

    private static float y(long point) {
        return MapUtil.getY(point);
    }
}
