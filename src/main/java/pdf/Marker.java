package pdf;

/**
 * Marker interface.
 */
public interface Marker {
}
