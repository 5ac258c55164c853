/*
 * Builds the processed stream for a source; one sentence is enough for this single method.
 */
package pdf;

/**
 * Makes the processed stream that reads a source through a processor.
 */
public interface StreamFactory {
    ProcessedStream create(StreamSource source);
}
