/*
 * Declares abstract access to first and last points, along with copying, resetting and two visitor
 * hooks.
 */
package pdf;

public abstract class Timeline {
    public abstract long getLastPoint();
    public abstract long getFirstPoint();
    public abstract Timeline copy();
    public abstract void reset();
    public abstract void visit(TimelineVisitor visitor);
    public abstract boolean accepts(ShapeVisitor visitor);
}
