package pdf;

/**
 * A transform of the points of a geometry path.
 */
public interface PathTransform extends TimelineVisitor {
}
