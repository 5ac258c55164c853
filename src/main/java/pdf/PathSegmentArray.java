package pdf;

/**
 * Segments of a path.
 */
public interface PathSegmentArray {
}
