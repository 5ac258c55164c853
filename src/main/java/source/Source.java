package source;

/**
 * A reference that resolves to a shape.
 */
public interface Source {
}
