package pdf;

/**
 * One run of a RunCollection.
 */
public interface RunItem {
}
