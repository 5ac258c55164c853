package pdf;

/**
 * A size made by a Symbol's node.
 */
public interface PackedSize {
}
