package pdf;

/**
 * Base for timelines with start and end times, copying, resetting and visitor support.
 */
public abstract class Timeline {
    public abstract long getStartTime();
    public abstract long getEndTime();
    public abstract Timeline copy();
    public abstract void reset();
    public abstract void visit(TimelineVisitor visitor);
    public abstract boolean accepts(ShapeVisitor visitor);
}
