package query;

/**
 * Selects nodes.
 */
public interface Filter {
}
