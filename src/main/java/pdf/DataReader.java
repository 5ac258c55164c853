/*
 * A single-method source of int values for code that reads shading data.
 */
package pdf;

/**
 * Reads numbers from a stream of shading data.
 */
public interface DataReader {
    int readInt();
}
