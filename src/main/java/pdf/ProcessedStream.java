/*
 * Immutable pairing of a StreamProcessor with a byte array, both fixed at construction.
 */
package pdf;

/**
 * A stream read through a processor, with the extra data it was made with.
 */
public final class ProcessedStream {
    public final StreamProcessor processor;
    public final byte[] data;

    public ProcessedStream(StreamProcessor processor, byte[] data) {
        this.processor = processor;
        this.data = data;
    }
}
