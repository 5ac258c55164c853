/*
 * Holds a path point's coordinates as text, so each one can be a number or a guide name.
 */
package app.render;

/**
 * A point of a shape path; each coordinate is a number or the name of a guide, kept as text.
 */
public final class Point implements Cloneable {
    public String x = "";
    public String y = "";

    public Point() {
    }

    public Point(String x, String y) {
        this.x = x;
        this.y = y;
    }

    /** A point at numbers, rounded to whole units. */
    public Point(double x, double y) {
        // Math.round rounds halves up: 2.5 becomes "3" and -2.5 becomes "-2".
        this(Long.toString(Math.round(x)), Long.toString(Math.round(y)));
    }

    public final Point copy() {
        try {
            // The clone copies the two string references, and since strings are immutable the copy
            // is independent of the original.
            return (Point) clone();
        } catch (CloneNotSupportedException e) {
            // Point implements Cloneable, so clone does not throw here; the checked exception is
            // only wrapped to satisfy the compiler.
            throw new IllegalStateException(e);
        }
    }
}
