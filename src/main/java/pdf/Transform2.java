package pdf;

/**
 * A transform of the points of a shape.
 */
public interface Transform2 extends PathTransform {
}
