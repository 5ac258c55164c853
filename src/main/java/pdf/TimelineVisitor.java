package pdf;

/**
 * Maps each point of a path segment, packed into a long, to a new point.
 */
public interface TimelineVisitor {
    long apply(long point);
}
