package pdf;

/**
 * The pages a renderer draws.
 */
public interface PageSource {
}
