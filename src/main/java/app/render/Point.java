package app.render;

/**
 * A point that can be copied.
 */
public final class Point implements Cloneable {
    public final Point copy() {
        try {
            return (Point) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
