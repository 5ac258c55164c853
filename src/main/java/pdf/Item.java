package pdf;

/**
 * An item of an IndexedSource.
 */
public interface Item {
}
