package track;

/**
 * Told of each value a spanned table drops.
 */
public interface SampleSource {
}
