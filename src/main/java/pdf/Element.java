package pdf;

/**
 * An element of a document.
 */
public interface Element {
}
