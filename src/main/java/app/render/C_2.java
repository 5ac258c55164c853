/*
 * Chart series that keeps its points in order together with its trendlines; category mode is on by
 * default.
 */
package app.render;

import java.util.ArrayList;

/**
 * A series of a chart: its points and its trendlines (n). With categories (a), a point is placed
 * by its position, 1 for the first; its x then gives where that category lies on the axis.
 */
public final class C_2 {
    public final ArrayList<Point> points = new ArrayList<>();
    public boolean categories = true;
    public final ArrayList<fa> n = new ArrayList<>();

    /** A point of a series. */
    public static final class Point {
        public final double x;
        public final double y;

        public Point(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * Returns x, which in category mode places the category on the axis.
         */
        public double a() {
            return x;
        }
    }

    public boolean a() {
        return categories;
    }

    /**
     * index is zero-based, so the point at category position 1 is c(0); an index out of range
     * throws IndexOutOfBoundsException.
     */
    public Point c(int index) {
        return points.get(index);
    }
}
