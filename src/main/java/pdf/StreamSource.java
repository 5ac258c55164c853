package pdf;

/**
 * Where a processed stream takes its bytes from.
 */
public interface StreamSource {
}
