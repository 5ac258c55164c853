package pdf;

/**
 * A place that buffered entries can be pushed into, such as a dictionary being written.
 */
public interface Cell {
}
