package pdf;

/**
 * A drawn shape.
 */
public interface Shape {
}
