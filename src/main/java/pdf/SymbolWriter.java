package pdf;

/**
 * Writes the nodes of one Symbol.
 */
public interface SymbolWriter {
}
